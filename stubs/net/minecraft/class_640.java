// Stand-in for Minecraft's PlayerListEntry: a player's latency.
package net.minecraft;

public class class_640 {
    private int latency;

    public int method_2959() {
        return latency;
    }

    public void method_2970(int latency) {
        this.latency = latency;
    }
}
