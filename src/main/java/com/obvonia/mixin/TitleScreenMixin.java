/*
 * Once the title screen's init returns, logs the screen size and each child widget's class, then
 * adds a centred 200 by 20 button that opens ExperimentalFeaturesScreen. Its vertical position is
 * computed from a quarter of the screen height plus fixed offsets.
 */
package com.obvonia.mixin;

import com.obvonia.screen.ExperimentalFeaturesScreen;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.components.Tooltip;
import net.minecraft.client.gui.components.events.GuiEventListener;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.gui.screens.TitleScreen;
import net.minecraft.network.chat.Component;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * Adds Experimental Features option to the Minecraft title screen.
 */
@Mixin(TitleScreen.class)
public abstract class TitleScreenMixin extends Screen {

    @Unique
    private static final Logger EXP_LOGGER = LoggerFactory.getLogger("ExperimentalFeatures");

    protected TitleScreenMixin(Minecraft client, Font textRenderer, Component title) {
        super(client, textRenderer, title);
    }

    @Inject(at = @At("RETURN"), method = "init")
    private void experimentalfeatures$addExperimentalButton(CallbackInfo ci) {
        EXP_LOGGER.info("[ExpFeat] TitleScreen.init() RETURN - screen={}x{}, children={}", width, height, children().size());

        // Log all current children
        int idx = 0;
        for (GuiEventListener child : children()) {
            EXP_LOGGER.info("[ExpFeat]   child[{}]: {} class={}", idx, child.getClass().getSimpleName(), child.getClass().getName());
            idx++;
        }

        // Place the button below all other buttons
        int buttonY = this.height / 4 + 48 + 72 + 24 + 24;

        // buttonY is height / 4 plus 168; at height 240 that is 60 + 168 = 228, so the button
        // spans y 228 to 248.
        EXP_LOGGER.info("[ExpFeat] Adding button at y={}", buttonY);

        // An x of width / 2 - 100 with width 200 centres the button; at width 320 it spans x 60 to
        // 260.
        Button experimentalButton = Button.builder(
            Component.literal("§c⚡ Experimental Features"),
            button -> {
                // Each click builds a fresh ExperimentalFeaturesScreen.
                Minecraft.getInstance().setScreenAndShow(new ExperimentalFeaturesScreen());
            })
            .bounds(this.width / 2 - 100, buttonY, 200, 20)
            .tooltip(Tooltip.create(Component.literal("§7Toggle disabled/experimental features")))
            .build();

        // addRenderableWidget makes the button both drawn and able to receive input.
        this.addRenderableWidget(experimentalButton);
        EXP_LOGGER.info("[ExpFeat] Button added successfully!");
    }
}
