// Stand-in for Minecraft's Text: a literal or a translation key looked up in the lang files.
package net.minecraft;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStreamReader;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Map;

public interface class_2561 {
    String getString();

    static class_2561 method_43470(String literal) {
        return () -> literal;
    }

    static class_2561 method_43471(String key) {
        return () -> Lang.TRANSLATIONS.getOrDefault(key, key);
    }

    final class Lang {
        static final Map<String, String> TRANSLATIONS = load();

        private Lang() {
        }

        private static Map<String, String> load() {
            Map<String, String> map = new HashMap<>();
            try {
                ClassLoader loader = class_2561.class.getClassLoader();
                // Only en_us of these two namespaces is read, whatever language is chosen;
                // Minecraft loads the selected language over en_us.
                for (String namespace : new String[] {"minecraft", "duckclient"}) {
                    Enumeration<URL> files = loader.getResources("assets/" + namespace + "/lang/en_us.json");
                    while (files.hasMoreElements()) {
                        try (InputStreamReader reader = new InputStreamReader(files.nextElement().openStream(), StandardCharsets.UTF_8)) {
                            JsonObject json = JsonParser.parseReader(reader).getAsJsonObject();
                            json.entrySet().forEach(e -> map.put(e.getKey(), e.getValue().getAsString()));
                        }
                    }
                }
            } catch (Exception ignored) {
                // No lang file: keys show as themselves.
            }
            return map;
        }
    }
}
