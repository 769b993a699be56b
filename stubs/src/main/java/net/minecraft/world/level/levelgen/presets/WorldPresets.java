// Stand-in for Minecraft's WorldPresets: the registered world types and the normal list that the world-type button offers.
package net.minecraft.world.level.levelgen.presets;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;

import net.minecraft.core.Holder;
import net.minecraft.core.HolderGetter;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;

/**
 * Unlike Minecraft, where the normal list is a world preset tag and bootstrap fills a bootstrap
 * context, here NORMAL_LIST is fixed and bootstrap returns a lookup over REGISTERED.
 */
public class WorldPresets {
    private static final Map<ResourceKey<WorldPreset>, WorldPreset> REGISTERED = new LinkedHashMap<>();
    public static final ResourceKey<WorldPreset> NORMAL = register("normal", "Default");
    public static final ResourceKey<WorldPreset> FLAT = register("flat", "Superflat");
    public static final ResourceKey<WorldPreset> LARGE_BIOMES = register("large_biomes", "Large Biomes");
    public static final ResourceKey<WorldPreset> AMPLIFIED = register("amplified", "Amplified");
    public static final ResourceKey<WorldPreset> SINGLE_BIOME_SURFACE = register("single_biome_surface", "Single Biome");
    /** Registered, but not in the normal list. */
    public static final ResourceKey<WorldPreset> FLAT_ALL_DIMENSIONS = register("flat_all_dimensions", "Flat All Dimensions");
    public static final List<ResourceKey<WorldPreset>> NORMAL_LIST = List.of(NORMAL, FLAT, LARGE_BIOMES, AMPLIFIED, SINGLE_BIOME_SURFACE);

    private static ResourceKey<WorldPreset> register(String path, String name) {
        ResourceKey<WorldPreset> key = new ResourceKey<>(Identifier.withDefaultNamespace(path));
        REGISTERED.put(key, new WorldPreset(name));
        return key;
    }

    public static HolderGetter<WorldPreset> bootstrap() {
        return key -> Optional.ofNullable(REGISTERED.get(key)).map(preset -> new Holder.Reference<>(key, preset));
    }
}
