// Stand-in for Fabric Loader's launcher: reads fabric.mod.json, boots Mixin, loads the game and the mod through a
// class loader that passes each class through the Mixin transformer, runs the client entrypoints and starts the game.
package net.fabricmc.loader.launch;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.llamalad7.mixinextras.MixinExtrasBootstrap;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.util.Arrays;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.loader.api.FabricLoader;

import org.spongepowered.asm.launch.MixinBootstrap;
import org.spongepowered.asm.mixin.MixinEnvironment;
import org.spongepowered.asm.mixin.Mixins;
import org.spongepowered.asm.mixin.transformer.IMixinTransformer;

public final class Launcher {
    /** Loaded by the parent alone: the JDK, the libraries, and this loader with the API that it shares with the mod. */
    private static final String[] SHARED = {"java.", "javax.", "jdk.", "sun.", "com.sun.", "org.spongepowered.", "org.objectweb.",
        "com.llamalad7.", "com.google.", "org.slf4j.", "net.fabricmc."};
    static final ClassLoader PARENT = Launcher.class.getClassLoader();
    static final ClassLoader GAME_LOADER = new GameClassLoader();
    private static IMixinTransformer transformer;

    public static void main(String[] args) throws Exception {
        int gameDirArg = Arrays.asList(args).indexOf("--gameDir");
        FabricLoader.getInstance().setGameDir(Path.of(gameDirArg < 0 ? "." : args[gameDirArg + 1]));
        JsonObject mod;
        // Only the one fabric.mod.json on the class path is read; Fabric Loader also discovers
        // mods in the game dir's mods folder.
        try (Reader reader = new InputStreamReader(PARENT.getResourceAsStream("fabric.mod.json"), StandardCharsets.UTF_8)) {
            mod = new JsonParser().parse(reader).getAsJsonObject();
        }

        MixinBootstrap.init();
        transformer = MixinService.transformerFactory.createTransformer();
        MixinExtrasBootstrap.init();
        // Each mixins entry is read as a string; Fabric Loader also accepts an object form, which
        // fails here.
        for (JsonElement config : mod.getAsJsonArray("mixins")) {
            Mixins.addConfiguration(config.getAsString());
        }
        MixinEnvironment.getDefaultEnvironment().setSide(MixinEnvironment.Side.CLIENT);
        Method gotoPhase = MixinEnvironment.class.getDeclaredMethod("gotoPhase", MixinEnvironment.Phase.class);
        gotoPhase.setAccessible(true);
        gotoPhase.invoke(null, MixinEnvironment.Phase.INIT);
        gotoPhase.invoke(null, MixinEnvironment.Phase.DEFAULT);

        Thread.currentThread().setContextClassLoader(GAME_LOADER);
        // Only client entrypoints run, and they run before the game's Main; Fabric Loader also
        // runs main entrypoints, and does so from within the game's start-up.
        for (JsonElement entrypoint : mod.getAsJsonObject("entrypoints").getAsJsonArray("client")) {
            ((ClientModInitializer) GAME_LOADER.loadClass(entrypoint.getAsString()).getDeclaredConstructor().newInstance()).onInitializeClient();
        }
        GAME_LOADER.loadClass("net.minecraft.client.main.Main").getMethod("main", String[].class).invoke(null, (Object) args);
    }

    /** The class's bytes as the class path holds them, or null when it holds none. */
    static byte[] readClass(String name) throws IOException {
        try (InputStream in = PARENT.getResourceAsStream(name.replace('.', '/') + ".class")) {
            return in == null ? null : in.readAllBytes();
        }
    }

    private static final class GameClassLoader extends ClassLoader {
        GameClassLoader() {
            super(PARENT);
        }

        @Override
        protected Class<?> loadClass(String name, boolean resolve) throws ClassNotFoundException {
            if (Arrays.stream(SHARED).anyMatch(name::startsWith)) {
                return super.loadClass(name, resolve);
            }
            synchronized (getClassLoadingLock(name)) {
                Class<?> loaded = findLoadedClass(name);
                if (loaded == null) {
                    byte[] bytes;
                    try {
                        bytes = readClass(name);
                    } catch (IOException e) {
                        throw new ClassNotFoundException(name, e);
                    }
                    if (bytes == null) {
                        throw new ClassNotFoundException(name);
                    }
                    bytes = transformer.transformClassBytes(name, name, bytes);
                    loaded = defineClass(name, bytes, 0, bytes.length);
                }
                if (resolve) {
                    resolveClass(loaded);
                }
                return loaded;
            }
        }
    }
}
