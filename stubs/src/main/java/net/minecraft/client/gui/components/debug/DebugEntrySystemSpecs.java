// Stand-in for Minecraft's DebugEntrySystemSpecs: the F3 screen's system lines.
package net.minecraft.client.gui.components.debug;

import com.mojang.blaze3d.systems.RenderSystem;

import net.minecraft.resources.Identifier;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.chunk.LevelChunk;

public class DebugEntrySystemSpecs {
    private static final Identifier GROUP = Identifier.withDefaultNamespace("system");

    /**
     * Adds only three lines, ignoring level and chunks; Minecraft's entry lists more.
     */
    public void display(DebugScreenDisplayer displayer, Level level, LevelChunk clientChunk, LevelChunk serverChunk) {
        displayer.addToGroup(GROUP, "Java: " + System.getProperty("java.version"));
        displayer.addToGroup(GROUP, "CPUs: " + Runtime.getRuntime().availableProcessors());
        displayer.addToGroup(GROUP, "Renderer: " + RenderSystem.getDevice().getDeviceInfo().backendName());
    }
}
