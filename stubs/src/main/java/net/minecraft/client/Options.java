// Stand-in for Minecraft's Options: the one game option that is used, kept in <game dir>/options.txt.
package net.minecraft.client;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;

public class Options {
    private static final String BACKEND_KEY = "preferredGraphicsBackend:";
    private final Path file;
    private final OptionInstance<PreferredGraphicsApi> preferredGraphicsBackend = new OptionInstance<>(PreferredGraphicsApi.DEFAULT);

    public Options(Path file) throws IOException {
        this.file = file;
        if (Files.exists(file)) {
            for (String line : Files.readAllLines(file)) {
                if (line.startsWith(BACKEND_KEY)) {
                    preferredGraphicsBackend.set(PreferredGraphicsApi.valueOf(line.substring(BACKEND_KEY.length()).trim()));
                }
            }
        }
    }

    public OptionInstance<PreferredGraphicsApi> preferredGraphicsBackend() {
        return preferredGraphicsBackend;
    }

    public void save() {
        try {
            // Rewrites the whole file with this one line; the game's Options writes every option
            // it keeps.
            Files.writeString(file, BACKEND_KEY + preferredGraphicsBackend.get() + "\n");
        } catch (IOException e) {
            System.err.println("Failed to save options: " + e.getMessage());
        }
    }
}
