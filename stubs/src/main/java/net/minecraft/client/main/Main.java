// Stand-in for Minecraft's client main: starts the text-mode client on the game dir given by --gameDir.
package net.minecraft.client.main;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.file.Path;
import java.util.Arrays;

import net.minecraft.client.Minecraft;

public class Main {
    public static void main(String[] args) throws IOException {
        int gameDirArg = Arrays.asList(args).indexOf("--gameDir");
        Path gameDir = Path.of(gameDirArg < 0 ? "." : args[gameDirArg + 1]);
        new Minecraft(gameDir).run(new BufferedReader(new InputStreamReader(System.in)));
    }
}
