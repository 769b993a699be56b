// Stand-in for Minecraft's CreateWorldScreen: the world-type button and Cancel; no world is ever created.
package net.minecraft.client.gui.screens.worldselection;

import java.util.List;

import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.components.CycleButton;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;

public class CreateWorldScreen extends Screen {
    private final WorldCreationUiState uiState = new WorldCreationUiState(new WorldCreationContext(minecraft.registryAccess()));

    public CreateWorldScreen() {
        super(Component.literal("Create New World"));
    }

    @Override
    protected void init() {
        List<WorldCreationUiState.WorldTypeEntry> worldTypes = uiState.getNormalPresetList();
        addRenderableWidget(new CycleButton<>(width / 2 - 100, 80, 200, 20, Component.literal("World Type"),
            () -> worldTypes, WorldCreationUiState.WorldTypeEntry::describePreset));
        // Cancel closes to no screen in this stub, whereas Minecraft's create-world screen returns
        // to the screen that opened it.
        addRenderableWidget(Button.builder(Component.literal("Cancel"), button -> minecraft.setScreenAndShow(null))
            .bounds(width / 2 - 100, height - 28, 200, 20).build());
    }
}
