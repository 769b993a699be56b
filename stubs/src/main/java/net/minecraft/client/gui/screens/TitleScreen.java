// Stand-in for Minecraft's TitleScreen: its vanilla buttons; Singleplayer opens the Create World screen.
package net.minecraft.client.gui.screens;

import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.worldselection.CreateWorldScreen;
import net.minecraft.network.chat.Component;

public class TitleScreen extends Screen {
    public TitleScreen() {
        super(Component.literal("Title Screen"));
    }

    @Override
    protected void init() {
        int y = height / 4 + 48;
        // Only two of the game's title buttons exist here; Singleplayer opens Create World
        // directly.
        addRenderableWidget(Button.builder(Component.literal("Singleplayer"), button -> minecraft.setScreenAndShow(new CreateWorldScreen()))
            .bounds(width / 2 - 100, y, 200, 20).build());
        addRenderableWidget(Button.builder(Component.literal("Quit Game"), button -> System.exit(0))
            .bounds(width / 2 - 100, y + 84, 200, 20).build());
    }
}
