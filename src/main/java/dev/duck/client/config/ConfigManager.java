/*
 * Stores module enabled states, module settings and the HUD layout as one pretty-printed JSON file
 * per profile, named after the profile, in config/duckclient under the working directory.
 * saveProfile gathers state from the module and HUD managers and writes the whole file, and
 * loadProfile applies whatever keys a file holds back onto the same objects. A successful load or
 * save makes that profile active and clears the dirty flag. markDirty sets the flag, and tick
 * turns it into an autosave. Export, import, switching and deletion are built from these two
 * calls.
 */
package dev.duck.client.config;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;

import dev.duck.client.DuckClient;
import dev.duck.client.module.Module;
import dev.duck.client.module.settings.Setting;

import java.io.IOException;
import java.io.Reader;
import java.io.Writer;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;
import java.util.stream.Stream;

public final class ConfigManager {
    private static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();
    /**
     * Counted in calls to tick made while the dirty flag is set.
     */
    private static final int AUTOSAVE_INTERVAL_TICKS = 200;

    private final Path configDirectory;
    /**
     * Changed only by a successful load or save, or by deleting the active profile.
     */
    private String activeProfile = "default";
    private boolean dirty;
    /**
     * Counts dirty ticks toward the autosave; tick resets it after each autosave attempt.
     */
    private int ticksSinceSave;

    public ConfigManager() {
        this.configDirectory = Path.of("config", "duckclient");
    }

    public void loadActiveProfile() {
        loadProfile(activeProfile);
    }

    /**
     * Keys missing from the file leave the current values untouched. I/O errors and malformed or
     * wrongly shaped JSON are reported as a notification, not thrown.
     */
    public void loadProfile(String profile) {
        try {
            Files.createDirectories(configDirectory);
            Path path = configDirectory.resolve(profile + ".json");
            // A missing file is created from the current in-memory state, and saveProfile also
            // makes it active, so a new profile name starts as a copy of the current setup.
            if (!Files.exists(path)) {
                saveProfile(profile);
                return;
            }

            try (Reader reader = Files.newBufferedReader(path)) {
                // Gson yields null for an empty file, which returns without switching the active
                // profile or notifying.
                JsonObject root = GSON.fromJson(reader, JsonObject.class);
                if (root == null) {
                    return;
                }

                if (root.has("modules")) {
                    JsonObject modules = root.getAsJsonObject("modules");
                    // Each module's settings are applied before its enabled state, so
                    // loadEnabledState runs with the loaded values. A failure partway leaves
                    // earlier modules updated while the active profile stays unchanged.
                    for (Module module : DuckClient.getInstance().getModuleManager().getModules()) {
                        JsonObject moduleObject = resolveModuleObject(modules, module.getName());
                        if (moduleObject == null) {
                            continue;
                        }
                        if (moduleObject.has("settings")) {
                            JsonObject settings = moduleObject.getAsJsonObject("settings");
                            for (Setting<?> setting : module.getSettings()) {
                                if (settings.has(setting.getName())) {
                                    setting.fromJson(settings.get(setting.getName()));
                                }
                            }
                        }
                        if (moduleObject.has("enabled")) {
                            module.loadEnabledState(moduleObject.get("enabled").getAsBoolean());
                        }
                    }
                }

                if (root.has("hud")) {
                    DuckClient.getInstance().getHudManager().fromJson(root.getAsJsonObject("hud"));
                }

                this.activeProfile = profile;
                this.dirty = false;
                DuckClient.getInstance().getNotificationManager().notifyConfigLoaded(profile);
            }
        } catch (IOException | RuntimeException exception) {
            DuckClient.getInstance().getNotificationManager().notifyInfo("Failed to load profile: " + exception.getMessage());
        }
    }

    public void saveActiveProfile() {
        saveProfile(activeProfile);
    }

    public void saveProfile(String profile) {
        try {
            Files.createDirectories(configDirectory);
            JsonObject root = new JsonObject();
            // loadProfile never reads this key; the profile name always comes from the file name.
            root.addProperty("profile", profile);

            JsonObject modules = new JsonObject();
            // Every module and every setting is written and the whole file is replaced; two
            // modules with the same name share one key, and the later one wins.
            for (Module module : DuckClient.getInstance().getModuleManager().getModules()) {
                JsonObject moduleObject = new JsonObject();
                moduleObject.addProperty("enabled", module.isEnabled());
                JsonObject settings = new JsonObject();
                for (Setting<?> setting : module.getSettings()) {
                    settings.add(setting.getName(), setting.toJson());
                }
                moduleObject.add("settings", settings);
                modules.add(module.getName(), moduleObject);
            }
            root.add("modules", modules);
            root.add("hud", DuckClient.getInstance().getHudManager().toJson());

            Path path = configDirectory.resolve(profile + ".json");
            try (Writer writer = Files.newBufferedWriter(path)) {
                GSON.toJson(root, writer);
            }
            // Saving under another name also switches the active profile to it.
            this.activeProfile = profile;
            this.dirty = false;
            DuckClient.getInstance().getNotificationManager().notifyConfigSaved();
        } catch (IOException exception) {
            DuckClient.getInstance().getNotificationManager().notifyInfo("Failed to save profile: " + exception.getMessage());
        }
    }

    public void exportProfile(Path target) throws IOException {
        // Saving first makes the export match the current state; Files.copy without options throws
        // FileAlreadyExistsException if the target exists.
        saveActiveProfile();
        Files.copy(configDirectory.resolve(activeProfile + ".json"), target);
    }

    public void importProfile(Path source, String profile) throws IOException {
        Files.createDirectories(configDirectory);
        // Refuses to overwrite an existing profile of that name, then loads the copy, which
        // becomes active if the load succeeds.
        Files.copy(source, configDirectory.resolve(profile + ".json"));
        loadProfile(profile);
    }

    public void markDirty() {
        this.dirty = true;
    }

    /**
     * Example: after markDirty with the counter at zero, the 200th call saves and resets it. A
     * successful save clears dirty so counting stops, while a failed one leaves it set and retries
     * 200 calls later.
     */
    public void tick() {
        if (!dirty) {
            return;
        }
        ticksSinceSave++;
        if (ticksSinceSave >= AUTOSAVE_INTERVAL_TICKS) {
            saveActiveProfile();
            ticksSinceSave = 0;
        }
    }

    public String getActiveProfile() {
        return activeProfile;
    }

    /**
     * Unsaved changes go to the current profile first; if the target file is missing, loadProfile
     * creates it from that same state.
     */
    public void switchProfile(String profile) {
        saveActiveProfile();
        loadProfile(profile);
    }

    public boolean deleteProfile(String profile) {
        if (profile == null || profile.isBlank()) {
            return false;
        }

        try {
            Path path = configDirectory.resolve(profile + ".json");
            // A missing file returns false and changes nothing else.
            boolean deleted = Files.deleteIfExists(path);
            // Deleting the active profile falls back to "default", creating it if needed
            if (deleted && Objects.equals(this.activeProfile, profile)) {
                // Set before saving or loading, so the active name is "default" even if that load
                // fails; deleting "default" itself recreates it from the current state.
                this.activeProfile = "default";
                if (!Files.exists(configDirectory.resolve("default.json"))) {
                    saveProfile("default");
                } else {
                    loadProfile("default");
                }
            }
            return deleted;
        } catch (IOException exception) {
            DuckClient.getInstance().getNotificationManager().notifyInfo("Failed to delete profile: " + exception.getMessage());
            return false;
        }
    }

    /**
     * On an I/O error the map holds whatever was listed so far, and entry order follows
     * Files.list, which is unspecified.
     */
    public Map<String, Path> listProfiles() {
        Map<String, Path> profiles = new LinkedHashMap<>();
        try {
            Files.createDirectories(configDirectory);
            try (Stream<Path> stream = Files.list(configDirectory)) {
                // Any entry ending in .json is listed; replace strips every ".json", so
                // "a.json.json" is listed as "a".
                stream.filter(path -> path.toString().endsWith(".json"))
                    .forEach(path -> profiles.put(path.getFileName().toString().replace(".json", ""), path));
            }
        } catch (IOException ignored) {
        }
        return profiles;
    }

    public Path getConfigDirectory() {
        return configDirectory;
    }

    /**
     * The exact name wins over the alias, and null means the module has no entry; a non-object
     * value makes getAsJsonObject throw.
     */
    private static JsonObject resolveModuleObject(JsonObject modules, String moduleName) {
        if (modules.has(moduleName)) {
            return modules.getAsJsonObject(moduleName);
        }

        // "Active Modules" may be stored under the key "Array List"
        if (Objects.equals(moduleName, "Active Modules") && modules.has("Array List")) {
            return modules.getAsJsonObject("Array List");
        }

        return null;
    }
}
