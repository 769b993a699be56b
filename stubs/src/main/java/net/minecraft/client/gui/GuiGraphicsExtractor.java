// Stand-in for Minecraft's GuiGraphicsExtractor: prints each drawn text instead of rendering it; a colour with zero alpha draws nothing.
package net.minecraft.client.gui;

import net.minecraft.network.chat.Component;

public class GuiGraphicsExtractor {
    public void centeredText(Font font, Component text, int x, int y, int color) {
        if (color >>> 24 != 0) {
            System.out.printf("  text \"%s\" centred at x=%d, y=%d, color=%08X%n", text.getString(), x, y, color);
        }
    }
}
