/*
 * When the flat-all-dimensions toggle is on, rewrites the list from getNormalPresetList so its
 * last entry becomes an entry for the FLAT_ALL_DIMENSIONS preset. The entry is built once from the
 * registry access of the current settings and cached in a unique field. A copy is returned and the
 * original list is left as it was. If the toggle is off, the list is null or empty, settings are
 * missing, the preset is absent or anything throws, the original list comes back unchanged. Each
 * rewrite prints the replaced name and the full new list.
 */
package com.obvonia.mixin;

import com.obvonia.config.FeatureConfig;
import com.llamalad7.mixinextras.injector.ModifyReturnValue;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;

import net.minecraft.client.gui.screens.worldselection.WorldCreationContext;
import net.minecraft.client.gui.screens.worldselection.WorldCreationUiState;
import net.minecraft.core.Holder;
import net.minecraft.core.HolderGetter;
import net.minecraft.core.RegistryAccess;
import net.minecraft.core.registries.Registries;
import net.minecraft.world.level.levelgen.presets.WorldPreset;
import net.minecraft.world.level.levelgen.presets.WorldPresets;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;

@Mixin(WorldCreationUiState.class)
public class WorldCreationUiStateMixin {

    /**
     * Built from the settings seen on the first successful call and reused on later calls without
     * being rebuilt.
     */
    @Unique
    private WorldCreationUiState.WorldTypeEntry experimentalfeatures$flatAllEntry;

    @Unique
    private WorldCreationContext experimentalfeatures$cachedSettings;

    @ModifyReturnValue(
        method = "getNormalPresetList",
        at = @At("RETURN")
    )
    private List<WorldCreationUiState.WorldTypeEntry> experimentalfeatures$replaceLastWithFlatAll(
            List<WorldCreationUiState.WorldTypeEntry> original) {

        // The flag is read on every call, so a change to the toggle applies on the next list
        // request.
        if (!FeatureConfig.isFlatAllDimensions()) {
            return original;
        }

        // The guard keeps lastIndex below from becoming -1.
        if (original == null || original.isEmpty()) {
            return original;
        }

        try {
            // Lazy-initialize the entry
            if (experimentalfeatures$flatAllEntry == null) {
                // Get settings from the instance (raw cast from Object)
                WorldCreationUiState self = (WorldCreationUiState) (Object) this;
                // Returning while settings are null leaves the cache null, so a later call tries
                // again.
                WorldCreationContext settings = self.getSettings();
                if (settings == null) {
                    return original;
                }

                // Look up the FLAT_ALL_DIMENSIONS preset
                RegistryAccess.Frozen registryAccess = settings.worldgenLoadContext();
                // lookupOrThrow throws when the registry is missing; the catch below then returns
                // the original list.
                HolderGetter<WorldPreset> registry = registryAccess.lookupOrThrow(Registries.WORLD_PRESET);
                Optional<Holder.Reference<WorldPreset>> holder = registry.get(WorldPresets.FLAT_ALL_DIMENSIONS);

                if (holder.isEmpty()) {
                    System.err.println("[ExperimentalFeatures] FLAT_ALL_DIMENSIONS not found in registry!");
                    return original;
                }

                // Create WorldTypeEntry for this preset
                experimentalfeatures$flatAllEntry = new WorldCreationUiState.WorldTypeEntry(holder.get());
                System.out.println("[ExperimentalFeatures] Created Flat All entry: " + experimentalfeatures$flatAllEntry.describePreset().getString());
            }

            // REPLACE the last entry with our Flat All entry
            ArrayList<WorldCreationUiState.WorldTypeEntry> newList = new ArrayList<>(original);
            // For example, a list of 5 entries has its entry at index 4 replaced; a one-entry list
            // becomes only Flat All.
            int lastIndex = newList.size() - 1;
            System.out.println("[ExperimentalFeatures] REPLACING [" + lastIndex + "] '" + newList.get(lastIndex).describePreset().getString() + "' with Flat All Dimensions");
            // Only the copy is changed, so whoever holds the original list still sees its own last
            // entry.
            newList.set(lastIndex, experimentalfeatures$flatAllEntry);

            // Log the full list after modification
            for (int i = 0; i < newList.size(); i++) {
                System.out.println("[ExperimentalFeatures]   [" + i + "] " + newList.get(i).describePreset().getString());
            }

            return newList;

        } catch (Exception e) {
            System.err.println("[ExperimentalFeatures] Error in getNormalPresetList: " + e.getMessage());
            e.printStackTrace();
            return original;
        }
    }
}
