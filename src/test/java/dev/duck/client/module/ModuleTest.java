/*
 * Checks the enable and disable hooks of Module through Probe, a module that only counts how often
 * each hook runs. Repeated setEnabled calls, toggle and loadEnabledState are applied in turn to
 * one instance, and the counters are compared after each.
 */
package dev.duck.client.module;

import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

class ModuleTest {
    private static final class Probe extends Module {
        private int enables;
        private int disables;

        Probe() {
            super("Probe", "", Category.UTILITY, -1);
        }

        @Override
        protected void onEnable() {
            enables++;
        }

        @Override
        protected void onDisable() {
            disables++;
        }
    }

    @Test
    void hooksRunOnlyWhenTheStateChangesAndNotOnLoad() {
        Probe module = new Probe();
        module.setEnabled(true);
        // A second enable while the module is already on must not call onEnable again, so enables
        // stays 1.
        module.setEnabled(true);
        assertEquals(1, module.enables);
        module.toggle();
        assertFalse(module.isEnabled());
        assertEquals(1, module.disables);
        // Loading a saved state switches the module on without onEnable, so enables is still 1
        // afterwards.
        module.loadEnabledState(true);
        assertTrue(module.isEnabled());
        assertEquals(1, module.enables);
    }
}
