/*
 * Prints a line to standard output each time the world-creation screen finishes its init, through
 * an injection at that method's return. The constructor only lets the class extend Screen so the
 * mixin compiles against Screen's members.
 */
package com.obvonia.mixin;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.gui.screens.worldselection.CreateWorldScreen;
import net.minecraft.network.chat.Component;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(CreateWorldScreen.class)
public abstract class CreateWorldScreenMixin extends Screen {

    protected CreateWorldScreenMixin(Minecraft client, Font textRenderer, Component title) {
        super(client, textRenderer, title);
    }

    @Inject(at = @At("RETURN"), method = "init")
    private void experimentalfeatures$logCreateWorldScreen(CallbackInfo ci) {
        System.out.println("[ExperimentalFeatures] CreateWorldScreen initialized successfully");
    }
}
