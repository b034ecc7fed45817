// Stand-in for Minecraft's ResourcePackManager: the enabled packs, in order.
package net.minecraft;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class class_3283 {
    /**
     * A fixed pair of packs; nothing here scans for packs.
     */
    private final List<class_3288> enabled = new ArrayList<>(List.of(
            new class_3288("vanilla", class_2561.method_43470("Default")),
            new class_3288("fabric", class_2561.method_43470("Fabric Mods"))));

    public Collection<class_3288> method_14444() {
        return enabled;
    }
}
