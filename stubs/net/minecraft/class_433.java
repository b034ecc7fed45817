// Stand-in for Minecraft's GameMenuScreen (the pause menu).
package net.minecraft;

public class class_433 extends class_437 {
    private final boolean showMenu;

    public class_433(boolean showMenu) {
        super(class_2561.method_43470("Game Menu"));
        this.showMenu = showMenu;
    }

    @Override
    protected void method_25426() {
        if (showMenu) {
            method_20543();
        }
    }

    private void method_20543() {
        int x = field_22789 / 2 - 102;
        int y = field_22790 / 4 + 8;
        // Only three buttons, unlike Minecraft's pause menu, which also offers advancements,
        // statistics and more.
        method_37063(class_4185.method_46430(class_2561.method_43470("Back to Game"), b -> field_22787.method_1507(null))
                .method_46434(x, y, 204, 20).method_46431());
        method_37063(class_4185.method_46430(class_2561.method_43470("Options..."),
                b -> field_22787.method_1507(new class_429(this, field_22787.field_1690))).method_46434(x, y + 24, 204, 20).method_46431());
        method_37063(class_4185.method_46430(class_2561.method_43470("Disconnect"), b -> field_22787.disconnect())
                .method_46434(x, y + 48, 204, 20).method_46431());
    }

    @Override
    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
        super.method_25394(context, mouseX, mouseY, delta);
        context.method_27534(field_22793, field_22785, field_22789 / 2, 40, 0xFFFFFFFF);
    }
}
