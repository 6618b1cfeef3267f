package net.minecraftforge.registries;

/** Stand-in for Forge's registry object: the entry a DeferredRegister fills at the registry event. */
public final class RegistryObject<T> {
    final String name;
    T value;

    RegistryObject(String name) {
        this.name = name;
    }

    public T get() {
        if (value == null) throw new IllegalStateException("Registry object not present: " + name);
        return value;
    }
}
