// Stand-in for Minecraft's Registries: the keys of the registries that are used.
package net.minecraft.core.registries;

import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.level.levelgen.presets.WorldPreset;

public class Registries {
    public static final ResourceKey<WorldPreset> WORLD_PRESET = new ResourceKey<>(Identifier.withDefaultNamespace("worldgen/world_preset"));
}
