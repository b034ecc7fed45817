/*
 * Each constant carries the label that getDisplayName returns, while the constant itself is what a
 * module passes to the Module constructor.
 */
package dev.duck.client.module;

/**
 * Groups modules in the ClickGUI sidebar, in declaration order. CONFIG holds the profile view.
 */
public enum Category {
    COMBAT("Combat"),
    MOVEMENT("Movement"),
    PLAYER("Player"),
    RENDER("Render"),
    UTILITY("Utility"),
    CONFIG("Config");

    private final String displayName;

    Category(String displayName) {
        this.displayName = displayName;
    }

    public String getDisplayName() {
        return displayName;
    }
}
