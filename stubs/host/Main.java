// Stand-in for Fabric Loader's launcher part: reads the fabric.mod.json files, bootstraps Mixin,
// and starts the game through the Mixin class loader, as Knot does in the real loader.
package host;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.lang.reflect.InvocationTargetException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import org.spongepowered.asm.launch.MixinBootstrap;
import org.spongepowered.asm.mixin.MixinEnvironment;
import org.spongepowered.asm.mixin.Mixins;
import org.spongepowered.asm.mixin.transformer.IMixinTransformer;

public final class Main {
    private Main() {
    }

    public static void main(String[] args) throws Throwable {
        List<String> mainEntrypoints = new ArrayList<>();
        List<String> clientEntrypoints = new ArrayList<>();
        List<String> mixinConfigs = new ArrayList<>();
        ClassLoader parent = Main.class.getClassLoader();
        // Only fabric.mod.json files on the classpath are read, and none is checked for schema or
        // dependencies. Fabric Loader, by contrast, also scans the mods folder and refuses to
        // start when a mod's depends are unmet.
        Enumeration<URL> mods = parent.getResources("fabric.mod.json");
        while (mods.hasMoreElements()) {
            readModJson(mods.nextElement(), mainEntrypoints, clientEntrypoints, mixinConfigs);
        }

        MixinClassLoader loader = new MixinClassLoader(parent, bootstrapMixin(mixinConfigs));
        Thread.currentThread().setContextClassLoader(loader);

        try {
            loader.loadClass("host.game.GameMain")
                    .getMethod("run", String[].class, List.class, List.class)
                    .invoke(null, args, mainEntrypoints, clientEntrypoints);
        } catch (InvocationTargetException e) {
            throw e.getCause();
        }
    }

    private static void readModJson(URL url, List<String> mainEntrypoints, List<String> clientEntrypoints,
            List<String> mixinConfigs) throws IOException {
        JsonObject mod;
        try (Reader in = new InputStreamReader(url.openStream(), StandardCharsets.UTF_8)) {
            mod = JsonParser.parseReader(in).getAsJsonObject();
        }
        if (mod.has("entrypoints")) {
            JsonObject entrypoints = mod.getAsJsonObject("entrypoints");
            addStrings(entrypoints.get("main"), mainEntrypoints);
            addStrings(entrypoints.get("client"), clientEntrypoints);
        }
        addStrings(mod.get("mixins"), mixinConfigs);
    }

    /** Entries are strings or objects ({"value": ...} for entrypoints, {"config": ...} for mixins). */
    private static void addStrings(JsonElement element, List<String> out) {
        if (element == null || !element.isJsonArray()) {
            return;
        }
        JsonArray array = element.getAsJsonArray();
        for (JsonElement entry : array) {
            if (entry.isJsonPrimitive()) {
                out.add(entry.getAsString());
            } else if (entry.isJsonObject()) {
                JsonObject object = entry.getAsJsonObject();
                // An object's environment field is ignored, so every mixin config is applied here
                // on the client side. Fabric Loader, by contrast, skips configs marked for the
                // server only.
                JsonElement value = object.has("value") ? object.get("value") : object.get("config");
                if (value != null) {
                    out.add(value.getAsString());
                }
            }
        }
    }

    private static IMixinTransformer bootstrapMixin(List<String> mixinConfigs) {
        System.setProperty("mixin.service", MixinService.class.getName());
        MixinBootstrap.init();
        MixinEnvironment.getDefaultEnvironment().setSide(MixinEnvironment.Side.CLIENT);
        for (String config : mixinConfigs) {
            Mixins.addConfiguration(config);
        }
        MixinService.gotoPhase(MixinEnvironment.Phase.INIT);
        MixinService.gotoPhase(MixinEnvironment.Phase.DEFAULT);
        return MixinService.transformer();
    }
}
