/*
 * After the F3 system-specs entry is displayed, adds a red "Vulkan Renderer [EXPERIMENTAL]" line
 * to the system group when the graphics backend name contains "vulkan" in any case. It also prints
 * to standard output on every display call that adds the line. Any error is swallowed so the debug
 * screen keeps drawing.
 */
package com.obvonia.mixin;

import com.mojang.blaze3d.systems.RenderSystem;

import net.minecraft.client.gui.components.debug.DebugEntrySystemSpecs;
import net.minecraft.client.gui.components.debug.DebugScreenDisplayer;
import net.minecraft.resources.Identifier;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.chunk.LevelChunk;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(DebugEntrySystemSpecs.class)
public class DebugEntrySystemSpecsMixin {

    @Inject(method = "display", at = @At("RETURN"))
    private void experimentalfeatures$addVulkanLabel(DebugScreenDisplayer displayer, Level level, LevelChunk clientChunk, LevelChunk serverChunk, CallbackInfo ci) {
        try {
            // Skip if device not initialized
            if (RenderSystem.tryGetDevice() == null) {
                return;
            }

            // The tryGetDevice check above lets this getDevice call run only once a device exists.
            String backendName = RenderSystem.getDevice().getDeviceInfo().backendName();

            // For example, a backend named "Vulkan" lowercases to "vulkan" and matches.
            if (backendName != null && backendName.toLowerCase().contains("vulkan")) {
                Identifier systemGroup = Identifier.withDefaultNamespace("system");
                // The "§c" prefix is Minecraft's red colour code.
                displayer.addToGroup(systemGroup, "§cVulkan Renderer [EXPERIMENTAL]");
                System.out.println("[ExperimentalFeatures] Added Vulkan Renderer [EXPERIMENTAL] to F3 (backend=" + backendName + ")");
            }
        } catch (Exception e) {
            // Silently ignore any errors - don't break the debug screen
        }
    }
}
