// Stand-in for Minecraft's WorldCreationUiState: the Create World screen's settings and world-type list.
package net.minecraft.client.gui.screens.worldselection;

import java.util.List;

import net.minecraft.core.Holder;
import net.minecraft.core.HolderGetter;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.world.level.levelgen.presets.WorldPreset;
import net.minecraft.world.level.levelgen.presets.WorldPresets;

public class WorldCreationUiState {
    private final WorldCreationContext settings;

    public WorldCreationUiState(WorldCreationContext settings) {
        this.settings = settings;
    }

    public WorldCreationContext getSettings() {
        return settings;
    }

    public List<WorldTypeEntry> getNormalPresetList() {
        HolderGetter<WorldPreset> presets = settings.worldgenLoadContext().lookupOrThrow(Registries.WORLD_PRESET);
        return WorldPresets.NORMAL_LIST.stream().map(key -> new WorldTypeEntry(presets.get(key).orElseThrow())).toList();
    }

    public record WorldTypeEntry(Holder<WorldPreset> preset) {
        public Component describePreset() {
            // Minecraft translates a generator key taken from the preset's key here, but this stub
            // shows the preset's plain name.
            return Component.literal(preset.value().name());
        }
    }
}
