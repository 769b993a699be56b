// Stand-in for the Minecraft client: a text-mode client with no window or renderer, driven by typed commands.
package net.minecraft.client;

import com.mojang.blaze3d.systems.RenderSystem;

import java.io.BufferedReader;
import java.io.IOException;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.components.debug.DebugEntrySystemSpecs;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.gui.screens.TitleScreen;
import net.minecraft.core.RegistryAccess;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.world.level.levelgen.presets.WorldPresets;

public class Minecraft {
    /**
     * The GUI size is fixed here; the game derives it from the window size and GUI scale.
     */
    public static final int GUI_WIDTH = 427;
    public static final int GUI_HEIGHT = 240;
    private static Minecraft instance;

    public final Options options;
    private final RegistryAccess.Frozen registryAccess =
        new RegistryAccess.Frozen(Map.of(Registries.WORLD_PRESET, WorldPresets.bootstrap()));
    private Screen screen;

    public Minecraft(Path gameDir) throws IOException {
        instance = this;
        options = new Options(gameDir.resolve("options.txt"));
        // The backend is chosen once; a changed option takes effect at the next start.
        RenderSystem.initRenderer(options.preferredGraphicsBackend().get() == PreferredGraphicsApi.VULKAN ? "Vulkan" : "OpenGL");
    }

    public static Minecraft getInstance() {
        return instance;
    }

    public RegistryAccess.Frozen registryAccess() {
        return registryAccess;
    }

    /** Shows the screen at once; null shows the title screen, as no world is ever loaded. */
    public void setScreenAndShow(Screen screen) {
        this.screen = screen == null ? new TitleScreen() : screen;
        this.screen.init(GUI_WIDTH, GUI_HEIGHT);
        show();
    }

    private void show() {
        System.out.println("== " + screen.getTitle().getString() + " ==");
        screen.extractRenderState(new GuiGraphicsExtractor(), 0, 0, 0);
    }

    /** Reads "press N" and "f3" until end of input, printing the screen after each command. */
    public void run(BufferedReader commands) throws IOException {
        setScreenAndShow(null);
        for (String line; (line = commands.readLine()) != null; ) {
            String[] words = line.trim().split("\\s+");
            Screen before = screen;
            if (words[0].equals("press") && words.length == 2) {
                ((Button) screen.children().get(Integer.parseInt(words[1]))).onPress();
            } else if (words[0].equals("f3")) {
                printDebugScreen();
            } else {
                System.out.println("Unknown command: " + line + " (use: press N, f3)");
            }
            if (screen == before) {
                show();
            }
        }
    }

    private void printDebugScreen() {
        Map<Identifier, List<String>> groups = new LinkedHashMap<>();
        new DebugEntrySystemSpecs().display((group, line) -> groups.computeIfAbsent(group, key -> new ArrayList<>()).add(line), null, null, null);
        groups.forEach((group, lines) -> {
            System.out.println("F3 " + group + ":");
            lines.forEach(line -> System.out.println("  " + line));
        });
    }
}
