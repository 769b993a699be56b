package com.obvonia;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** Each test starts the game stand-in with the mod, as the README does, on its own game dir. */
class ExperimentalFeaturesTest {
    /**
     * JUnit makes a new directory for each test, so no config or options file carries over from
     * one test to the next; within one test, every play call shares it.
     */
    @TempDir
    Path gameDir;

    private String play(String... commands) throws Exception {
        // A child JVM from the same Java home and class path runs the launcher's main, so the mod
        // and its mixins load as at a real start; stderr is merged into stdout so errors appear in
        // the returned text.
        Process game = new ProcessBuilder(Path.of(System.getProperty("java.home"), "bin", "java").toString(), "-Dfile.encoding=UTF-8",
            "-cp", System.getProperty("java.class.path"), "net.fabricmc.loader.launch.Launcher", "--gameDir", gameDir.toString())
            .redirectErrorStream(true).start();
        // All commands go in at once and the stream is closed, because the game's command loop
        // reads until end of input.
        game.getOutputStream().write((String.join("\n", commands) + "\n").getBytes(StandardCharsets.UTF_8));
        game.getOutputStream().close();
        // Reading all output before waitFor keeps the child from blocking on a full output pipe.
        String out = new String(game.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        game.waitFor();
        return out;
    }

    /** What the game printed of the screen that it shows last. */
    private static String lastScreen(String out) {
        // Every screen is printed under a "== title ==" header, so the text from the last such
        // header on is the final screen; it keeps the leading newline, which is why assertions on
        // it begin with "\n== ".
        return out.substring(out.lastIndexOf("\n== "));
    }

    private String read(String file) throws IOException {
        return Files.readString(gameDir.resolve(file));
    }

    private void write(String file, String text) throws IOException {
        // The parent folder is created first, because a test may write config/ before any run has
        // made it.
        Files.createDirectories(gameDir.resolve(file).getParent());
        Files.writeString(gameDir.resolve(file), text);
    }

    @Test
    void startLogsTogglesReadFromConfig() throws Exception {
        // With no config file both toggles start off, and a start alone does not create the config
        // folder.
        assertTrue(play().contains("Mod initialized! Vulkan=false, FlatAll=false"));
        assertFalse(Files.exists(gameDir.resolve("config")));
        // The test expects "TRUE" to count as on and "no" as off.
        write("config/experimental_features.properties", "vulkan=TRUE\nflat_all_dimensions=no\n");
        assertTrue(play().contains("Mod initialized! Vulkan=true, FlatAll=false"));
    }

    @Test
    void titleScreenButtonOpensExperimentalFeatures() throws Exception {
        // The mod's button comes after Singleplayer and Quit Game, so it is index 2; x=113 is
        // 427/2 - 100, centring a 200-wide button on the 427-wide GUI.
        String out = play("press 2");
        assertTrue(out.contains("[2] \"§c⚡ Experimental Features\" x=113, y=228, 200x20, tooltip \"§7Toggle disabled/experimental features\""));
        assertTrue(out.contains("[ExpFeat]   child[0]: Button"));
        assertTrue(lastScreen(out).startsWith("\n== Experimental Features =="));
    }

    @Test
    void experimentalFeaturesScreenShowsTogglesAndGoesBack() throws Exception {
        // The second "press 2" hits Back to Title on the Experimental Features screen, so the last
        // screen shown is the title again.
        String out = play("press 2", "press 2");
        assertTrue(out.contains("text \"§6§l⚡ Experimental Features\" centred at x=213, y=15, color=FFFFFFFF"));
        assertTrue(out.contains("text \"§7Toggle disabled/experimental features on or off\" centred at x=213, y=30, color=FFAAAAAA"));
        assertTrue(out.contains("[0] \"§c[✘ OFF] §7Vulkan Renderer\" x=113, y=96, 200x20, tooltip \"New rendering backend"));
        assertTrue(out.contains("[1] \"§c[✘ OFF] §7Flat All Dimensions\" x=113, y=120, 200x20, tooltip \"Generates flat terrain"));
        assertTrue(out.contains("[2] \"§cBack to Title\""));
        assertTrue(lastScreen(out).startsWith("\n== Title Screen =="));
    }

    @Test
    void vulkanToggleSavesConfigAndGameOption() throws Exception {
        // An unrelated key is written first, to check that saving keeps the entries it does not
        // own.
        write("config/experimental_features.properties", "kept=yes\n");
        String out = play("press 2", "press 0");
        assertTrue(lastScreen(out).contains("[0] \"§a[✔ ON] §fVulkan Renderer\""));
        assertTrue(out.contains("Set preferredGraphicsBackend to VULKAN — restart required to apply!"));
        assertTrue(read("config/experimental_features.properties").contains("vulkan=true"));
        assertTrue(read("config/experimental_features.properties").contains("kept=yes"));
        assertTrue(read("options.txt").contains("preferredGraphicsBackend:VULKAN"));

        // This second run starts from the saved ON state and toggles it back, so it also checks
        // that the saved value was read at start.
        assertTrue(lastScreen(play("press 2", "press 0")).contains("[0] \"§c[✘ OFF] §7Vulkan Renderer\""));
        assertTrue(read("config/experimental_features.properties").contains("vulkan=false"));
        assertTrue(read("options.txt").contains("preferredGraphicsBackend:DEFAULT"));
    }

    @Test
    void flatAllToggleSavesConfig() throws Exception {
        assertTrue(lastScreen(play("press 2", "press 1")).contains("[1] \"§a[✔ ON] §fFlat All Dimensions\""));
        assertTrue(read("config/experimental_features.properties").contains("flat_all_dimensions=true"));
        // The flat-all toggle leaves the game options alone, so options.txt is never written.
        assertFalse(Files.exists(gameDir.resolve("options.txt")));
    }

    @Test
    void createWorldListGetsFlatAllOnlyWhenEnabled() throws Exception {
        // Index 0 on the title screen is Singleplayer, which opens Create New World.
        String out = play("press 0");
        assertTrue(out.contains("CreateWorldScreen initialized successfully"));
        assertFalse(out.contains("REPLACING"));

        write("config/experimental_features.properties", "flat_all_dimensions=true\n");
        out = play("press 0");
        // With flat-all on, the mod replaces the fifth preset (index 4) in the world-type list.
        assertTrue(out.contains("REPLACING [4] 'Single Biome' with Flat All Dimensions"));
        assertTrue(out.contains("[3] Amplified\n[ExperimentalFeatures]   [4] Flat All Dimensions\n"));
    }

    @Test
    void cyclingWorldTypeLogsListWithSelection() throws Exception {
        // After Singleplayer, the two world-type presses step the index 0→1→2 of the five presets
        // and end on Large Biomes.
        String out = play("press 0", "press 0", "press 0");
        assertTrue(out.contains("CycleButton.cycleValue! dir=1 idx=1 size=5"));
        assertTrue(out.contains("[1] Superflat <--\n[ExperimentalFeatures]   [2] Large Biomes\n[ExperimentalFeatures]   [3] Amplified\n"
            + "[ExperimentalFeatures]   [4] Single Biome\n"));
        assertTrue(lastScreen(out).contains("[0] \"World Type: Large Biomes\""));
    }

    @Test
    void debugScreenMarksVulkanBackendOnly() throws Exception {
        // The marker only appears after a run has saved VULKAN and a new start has read it,
        // because the renderer is chosen once at start-up.
        assertFalse(play("f3").contains("Vulkan Renderer [EXPERIMENTAL]"));
        play("press 2", "press 0");
        assertTrue(play("f3").contains("  Renderer: Vulkan\n  §cVulkan Renderer [EXPERIMENTAL]\n"));
    }
}
