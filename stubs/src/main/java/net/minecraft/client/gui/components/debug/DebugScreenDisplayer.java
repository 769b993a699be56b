// Stand-in for Minecraft's DebugScreenDisplayer: collects the F3 screen's lines by group.
package net.minecraft.client.gui.components.debug;

import net.minecraft.resources.Identifier;

public interface DebugScreenDisplayer {
    void addToGroup(Identifier group, String line);
}
