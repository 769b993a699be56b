// Stand-in for Minecraft's PreferredGraphicsApi: the graphics backends that the options can ask for.
package net.minecraft.client;

public enum PreferredGraphicsApi {
    DEFAULT,
    VULKAN
}
