/*
 * Shows a pausing menu of toggle buttons for two experimental features, each button's label and
 * tooltip built from a FeatureToggle. Each init reloads FeatureConfig, builds the toggles from it
 * and lays the buttons out in a vertically centred column. A click flips the toggle, writes it
 * back through the matching FeatureConfig setter, and for Vulkan also changes and saves the game's
 * graphics-backend option. Then it clears and re-runs init, so labels show what the config reports
 * after reloading.
 */
package com.obvonia.screen;

import com.obvonia.config.FeatureConfig;

import net.minecraft.client.Minecraft;
import net.minecraft.client.PreferredGraphicsApi;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.components.Tooltip;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;

public class ExperimentalFeaturesScreen extends Screen {

    private FeatureToggle[] features;

    public ExperimentalFeaturesScreen() {
        super(Component.literal("Experimental Features"));
    }

    @Override
    protected void init() {
        super.init();

        // Runs on every rebuild too, so the toggle states always come from the config as it reads
        // back after a change.
        FeatureConfig.load();
        features = new FeatureToggle[]{
            new FeatureToggle("vulkan", "Vulkan Renderer",
                "New rendering backend using Vulkan API.\nCurrently experimental and may not be\nas performant or stable as OpenGL.",
                FeatureConfig.isVulkanRenderer()),
            new FeatureToggle("flat_all_dimensions", "Flat All Dimensions",
                "Generates flat terrain in all dimensions\n(Overworld, Nether, End). Shows as an\noption in the Create World screen.",
                FeatureConfig.isFlatAllDimensions()),
        };

        int buttonWidth = 200;
        int buttonHeight = 20;
        int spacing = 24;
        // Centres the column on the screen. For example, with height 240 and two features, 120 -
        // 48/2 = 96, so the buttons sit at y 96 and 120.
        int startY = this.height / 2 - (features.length * spacing) / 2;

        for (int i = 0; i < features.length; i++) {
            final int index = i;
            FeatureToggle feature = features[i];
            Button toggleButton = new Button.Builder(
                    Component.literal(feature.enabled
                        ? "§a[✔ ON] §f" + feature.displayName
                        : "§c[✘ OFF] §7" + feature.displayName),
                    button -> {
                        // Reads the features field at click time by index. A rebuild replaces that
                        // array, and the old buttons are cleared along with it.
                        features[index].toggle();
                        // Settings are chosen by id, so an id with no branch here only flips its
                        // in-memory flag.
                        if ("vulkan".equals(features[index].id)) {
                            FeatureConfig.setVulkanRenderer(features[index].enabled);
                            applyVulkanSetting(features[index].enabled);
                        } else if ("flat_all_dimensions".equals(features[index].id)) {
                            FeatureConfig.setFlatAllDimensions(features[index].enabled);
                        }
                        updateButtons();
                    })
                    .bounds(this.width / 2 - buttonWidth / 2, startY + i * spacing, buttonWidth, buttonHeight)
                    .tooltip(Tooltip.create(Component.literal(feature.description)))
                    .build();
            addRenderableWidget(toggleButton);
        }

        addRenderableWidget(new Button.Builder(
                Component.literal("§cBack to Title"),
                button -> Minecraft.getInstance().setScreenAndShow(null))
                .bounds(this.width / 2 - buttonWidth / 2, this.height - 40, buttonWidth, buttonHeight)
                .build());
    }

    /**
     * Does nothing when the options object is absent. Otherwise it stores VULKAN or DEFAULT and
     * saves the options, and the log line says a restart is needed.
     */
    private void applyVulkanSetting(boolean enabled) {
        Minecraft mc = Minecraft.getInstance();
        if (mc.options != null) {
            mc.options.preferredGraphicsBackend().set(
                enabled ? PreferredGraphicsApi.VULKAN : PreferredGraphicsApi.DEFAULT
            );
            mc.options.save();
            System.out.println("[ExperimentalFeatures] Set preferredGraphicsBackend to "
                + (enabled ? "VULKAN" : "DEFAULT") + " — restart required to apply!");
        }
    }

    // Rebuilds the widgets so button labels reflect the current toggle states
    private void updateButtons() {
        this.clearWidgets();
        this.init();
    }

    @Override
    public void extractRenderState(GuiGraphicsExtractor context, int mouseX, int mouseY, float delta) {
        // The background is drawn first, so the headings and then the widgets from super appear
        // above it.
        this.extractMenuBackground(context);
        context.centeredText(this.font, Component.literal("§6§l⚡ Experimental Features"), this.width / 2, 15, 0xFFFFFFFF);
        context.centeredText(this.font, Component.literal("§7Toggle disabled/experimental features on or off"), this.width / 2, 30, 0xFFAAAAAA);
        super.extractRenderState(context, mouseX, mouseY, delta);
    }

    @Override
    public boolean isPauseScreen() {
        return true;
    }

    /**
     * One row of the menu. The id picks the config setter in the click handler, and enabled is the
     * only field that changes after construction.
     */
    static class FeatureToggle {
        final String id;
        final String displayName;
        final String description;
        boolean enabled;

        FeatureToggle(String id, String displayName, String description, boolean enabled) {
            this.id = id;
            this.displayName = displayName;
            this.description = description;
            this.enabled = enabled;
        }

        void toggle() {
            this.enabled = !this.enabled;
        }
    }
}
