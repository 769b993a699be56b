// Stand-in for Minecraft's LevelChunk: no world is ever loaded in text mode.
package net.minecraft.world.level.chunk;

public class LevelChunk {
}
