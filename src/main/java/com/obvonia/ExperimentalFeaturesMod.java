package com.obvonia;

import com.obvonia.config.FeatureConfig;

import net.fabricmc.api.ClientModInitializer;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Main mod initializer for Experimental Features.
 * This mod adds configurable toggles accessible from the title screen.
 */
public class ExperimentalFeaturesMod implements ClientModInitializer {
    public static final String MOD_ID = "experimental_features";
    public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);

    @Override
    public void onInitializeClient() {
        // Load configuration
        FeatureConfig.load();

        // Logged after load(), so these are the values read from the file, or the false defaults
        // when no file exists.
        LOGGER.info("[ExperimentalFeatures] Mod initialized! Vulkan={}, FlatAll={}",
            FeatureConfig.isVulkanRenderer(), FeatureConfig.isFlatAllDimensions());
    }
}
