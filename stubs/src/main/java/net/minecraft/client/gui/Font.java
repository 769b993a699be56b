// Stand-in for Minecraft's Font: text mode has no glyphs to measure or draw.
package net.minecraft.client.gui;

public class Font {
}
