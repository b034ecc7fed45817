// Stand-in for Minecraft's RenderTickCounter: progress between two ticks.
package net.minecraft;

public final class class_9779 {
    private float tickProgress;

    /**
     * Ignores ignoreFreeze and always returns the stored progress; Minecraft's counter uses that
     * flag to decide what a frozen tick reports.
     */
    public float method_60637(boolean ignoreFreeze) {
        return tickProgress;
    }

    public void setTickProgress(float tickProgress) {
        this.tickProgress = tickProgress;
    }
}
