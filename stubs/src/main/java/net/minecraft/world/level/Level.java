// Stand-in for Minecraft's Level: no world is ever loaded in text mode.
package net.minecraft.world.level;

public class Level {
}
