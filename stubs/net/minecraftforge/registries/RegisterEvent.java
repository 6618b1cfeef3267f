package net.minecraftforge.registries;

/** Stand-in for Forge's registry event, posted on the mod bus when the registries are filled. */
public final class RegisterEvent {
}
