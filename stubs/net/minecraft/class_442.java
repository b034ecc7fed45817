// Stand-in for Minecraft's TitleScreen (vanilla; the mod swaps it for its own).
package net.minecraft;

public class class_442 extends class_437 {
    public class_442() {
        super(class_2561.method_43470("Minecraft"));
    }

    @Override
    protected void method_25426() {
        // Only Quit Game, unlike Minecraft's title menu.
        method_37063(class_4185.method_46430(class_2561.method_43470("Quit Game"), b -> field_22787.method_1592())
                .method_46434(field_22789 / 2 - 100, field_22790 / 2, 200, 20).method_46431());
    }

    @Override
    public boolean method_25422() {
        return false;
    }
}
