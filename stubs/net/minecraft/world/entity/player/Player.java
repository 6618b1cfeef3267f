package net.minecraft.world.entity.player;

/** Stand-in for Minecraft's player: a standing player's position and height. */
public abstract class Player {
    private final double x;
    private final double y;
    private final double z;

    protected Player(double x, double y, double z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public double m_20185_() {
        return x;
    }

    public double m_20186_() {
        return y;
    }

    public double m_20189_() {
        return z;
    }

    /**
     * Always the standing height here, unlike Minecraft, where it follows the pose and is lower
     * when crouching or swimming.
     */
    public float m_20206_() {
        return 1.8F;
    }
}
