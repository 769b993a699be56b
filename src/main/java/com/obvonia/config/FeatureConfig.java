/*
 * Keeps two feature flags in static fields, backed by one Properties object that is read from and
 * written to a properties file in the Fabric config directory. load parses both keys when the file
 * exists, and each setter changes its field and then rewrites the whole file through save. Reading
 * and writing share the same Properties instance, so any other keys loaded from the file are
 * written back on save. I/O failures are printed to standard error and leave the in-memory flags
 * unchanged.
 */
package com.obvonia.config;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Properties;

import net.fabricmc.loader.api.FabricLoader;

/**
 * Simple configuration manager for experimental features.
 * Stores settings in a properties file in the Minecraft config directory.
 */
public class FeatureConfig {
    private static final Properties props = new Properties();
    private static final Path configPath = FabricLoader.getInstance()
        .getConfigDir().resolve("experimental_features.properties");

    // Feature toggles (default: disabled)
    private static boolean vulkanRenderer = false;
    private static boolean flatAllDimensions = false;

    /**
     * Load configuration from file.
     */
    public static void load() {
        try {
            // When the file is absent the flags keep their false defaults; the file first appears
            // on the first save.
            if (Files.exists(configPath)) {
                try (BufferedReader reader = Files.newBufferedReader(configPath)) {
                    props.load(reader);
                }
                // parseBoolean gives true only for "true" in any letter case, so a value such as
                // "yes" or "1" reads as false.
                vulkanRenderer = Boolean.parseBoolean(props.getProperty("vulkan", "false"));
                flatAllDimensions = Boolean.parseBoolean(props.getProperty("flat_all_dimensions", "false"));
            }
        } catch (IOException e) {
            System.err.println("[ExperimentalFeatures] Failed to load config: " + e.getMessage());
        }
    }

    /**
     * Save configuration to file.
     */
    public static void save() {
        try {
            props.setProperty("vulkan", String.valueOf(vulkanRenderer));
            props.setProperty("flat_all_dimensions", String.valueOf(flatAllDimensions));

            // Creates the config folder if needed, so opening the writer does not fail on a
            // missing parent directory.
            Files.createDirectories(configPath.getParent());
            try (BufferedWriter writer = Files.newBufferedWriter(configPath)) {
                props.store(writer, "Experimental Features Config");
            }
        } catch (IOException e) {
            System.err.println("[ExperimentalFeatures] Failed to save config: " + e.getMessage());
        }
    }

    // Getters and setters
    public static boolean isVulkanRenderer() {
        return vulkanRenderer;
    }

    /**
     * Each setter persists at once, so every toggle costs one full file write.
     */
    public static void setVulkanRenderer(boolean value) {
        vulkanRenderer = value;
        save();
    }

    public static boolean isFlatAllDimensions() {
        return flatAllDimensions;
    }

    public static void setFlatAllDimensions(boolean value) {
        flatAllDimensions = value;
        save();
    }
}
