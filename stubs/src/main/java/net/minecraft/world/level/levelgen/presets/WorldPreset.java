// Stand-in for Minecraft's WorldPreset: a world type, known here by its display name only.
package net.minecraft.world.level.levelgen.presets;

public record WorldPreset(String name) {
}
