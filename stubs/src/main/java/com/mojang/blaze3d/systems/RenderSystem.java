// Stand-in for Minecraft's RenderSystem: holds the graphics device chosen at start-up; nothing is rendered.
package com.mojang.blaze3d.systems;

public class RenderSystem {
    private static GpuDevice device;

    public static void initRenderer(String backendName) {
        device = new GpuDevice(new DeviceInfo(backendName));
    }

    public static GpuDevice tryGetDevice() {
        return device;
    }

    public static GpuDevice getDevice() {
        if (device == null) {
            throw new IllegalStateException("Can't getDevice() before it was initialized");
        }
        return device;
    }

    public record DeviceInfo(String backendName) {
    }

    public record GpuDevice(DeviceInfo getDeviceInfo) {
    }
}
