/*
 * Saves field_1724's position and the field_1687 dimension id once per death, seen when field_1755
 * is a class_418 or method_6032 is at most 0, and posts a notification with the rounded
 * coordinates. capturedThisDeath latches until a tick sees neither condition, so a death lasting
 * many ticks records only its first tick, and getDeathText shows the last saved one.
 */
package dev.duck.client.module.player;

import dev.duck.client.DuckClient;
import dev.duck.client.module.Category;
import dev.duck.client.module.Module;

import net.minecraft.class_310;
import net.minecraft.class_418;

import org.lwjgl.glfw.GLFW;

public final class DeathCoordsModule extends Module {

    private double deathX;
    private double deathY;
    private double deathZ;
    private String dimension = "";
    /**
     * Set on the first capture and never cleared here, so the last position survives later
     * respawns.
     */
    private boolean hasDeath;
    private boolean capturedThisDeath;

    public DeathCoordsModule() {
        super("Death Coords", "Saves your last death location and shows it on the HUD.", Category.PLAYER, GLFW.GLFW_KEY_UNKNOWN);
    }

    @Override
    public void onTick() {
        class_310 client = class_310.method_1551();
        if (client.field_1724 == null) {
            return;
        }

        if (client.field_1755 instanceof class_418 || client.field_1724.method_6032() <= 0f) {
            if (!capturedThisDeath) {
                deathX = client.field_1724.method_23317();
                deathY = client.field_1724.method_23318();
                deathZ = client.field_1724.method_23321();
                // An empty string is stored when field_1687 is null, which getDeathText later
                // shows as Overworld.
                dimension = client.field_1687 != null ? client.field_1687.method_27983().method_29177().toString() : "";
                hasDeath = true;
                capturedThisDeath = true;
                DuckClient.getInstance().getNotificationManager().notifyInfo(String.format(
                        "Death: %.0f / %.0f / %.0f",
                        deathX,
                        deathY,
                        deathZ));
            }
        } else {
            capturedThisDeath = false;
        }
    }

    public boolean hasDeath() {
        return hasDeath;
    }

    public String getDeathText() {
        if (!hasDeath) {
            return "Death --";
        }

        // Matching is by substring: an id containing "nether" gives Nether, else one containing
        // "end" gives End, else Overworld.
        String dimShort = dimension.contains("nether") ? "Nether" : dimension.contains("end") ? "End" : "Overworld";
        return String.format("Death %.0f / %.0f / %.0f (%s)", deathX, deathY, deathZ, dimShort);
    }
}
