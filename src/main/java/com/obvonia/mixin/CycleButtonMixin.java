/*
 * Before a cycle button changes value, reads its private values and index fields by reflection.
 * When the first selectable entry is a world-type entry, it prints the direction, index and list
 * size, then every preset name with an arrow on the current one. Other buttons print nothing, and
 * any failure is swallowed so cycling goes on.
 */
package com.obvonia.mixin;

import java.lang.reflect.Field;
import java.util.List;

import net.minecraft.client.gui.components.CycleButton;
import net.minecraft.client.gui.screens.worldselection.WorldCreationUiState;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(CycleButton.class)
public class CycleButtonMixin {

    /**
     * At HEAD the index read below is still the value from before this cycle.
     */
    @Inject(method = "cycleValue", at = @At("HEAD"))
    private void experimentalfeatures$logCycleValue(int direction, CallbackInfo ci) {
        CycleButton<?> self = (CycleButton<?>) (Object) this;

        try {
            // Fields are found by their runtime names; if either name is absent, getDeclaredField
            // throws and the outer catch drops the whole log.
            Field valuesField = CycleButton.class.getDeclaredField("values");
            valuesField.setAccessible(true);
            CycleButton.ValueListSupplier<?> values = (CycleButton.ValueListSupplier<?>) valuesField.get(self);

            List<?> list = values.getSelectedList();

            Field indexField = CycleButton.class.getDeclaredField("index");
            indexField.setAccessible(true);
            int index = (int) indexField.get(self);

            // Only element 0 decides the list type; the isEmpty check first keeps get(0) from
            // throwing.
            if (!list.isEmpty() && list.get(0) instanceof WorldCreationUiState.WorldTypeEntry) {
                System.out.println("[ExperimentalFeatures] CycleButton.cycleValue! dir=" + direction + " idx=" + index + " size=" + list.size());
                for (int i = 0; i < list.size(); i++) {
                    // A per-entry catch lets one failing entry print an error while the rest still
                    // print.
                    try {
                        WorldCreationUiState.WorldTypeEntry entry = (WorldCreationUiState.WorldTypeEntry) list.get(i);
                        System.out.println("[ExperimentalFeatures]   [" + i + "] " + entry.describePreset().getString() + (i == index ? " <--" : ""));
                    } catch (Exception e) {
                        System.out.println("[ExperimentalFeatures]   [" + i + "] ERROR: " + e.getMessage());
                    }
                }
            }
        } catch (Exception e) {
            // Silently ignore any errors
        }
    }
}
