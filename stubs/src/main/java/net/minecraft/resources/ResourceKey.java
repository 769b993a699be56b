// Stand-in for Minecraft's ResourceKey: the typed name of a registry entry or of a registry.
package net.minecraft.resources;

public record ResourceKey<T>(Identifier location) {
}
