/*
 * Contract for a named colour set that the GUI and HUD read, with each colour returned as an int.
 */
package dev.duck.client.gui.themes;

public interface Theme {
    String getName();

    int getBackgroundColor();

    int getPanelColor();

    int getAccentColor();

    int getSecondaryColor();

    int getHighlightColor();

    int getTextColor();
}
