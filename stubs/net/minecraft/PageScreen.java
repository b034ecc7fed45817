// Part of the stand-ins: the shape the game's plain menu pages share here (a title, and one
// button that goes back to the screen they came from).
package net.minecraft;

public abstract class PageScreen extends class_437 {
    private final class_437 parent;
    private final String backLabel;

    protected PageScreen(class_437 parent, class_2561 title, String backLabel) {
        super(title);
        this.parent = parent;
        this.backLabel = backLabel;
    }

    @Override
    protected void method_25426() {
        method_37063(class_4185.method_46430(class_2561.method_43470(backLabel), b -> method_25419())
                .method_46434(field_22789 / 2 + 4, field_22790 - 52, 150, 20).method_46431());
    }

    @Override
    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
        super.method_25394(context, mouseX, mouseY, delta);
        context.method_27534(field_22793, field_22785, field_22789 / 2, 15, 0xFFFFFFFF);
    }

    @Override
    public void method_25419() {
        field_22787.method_1507(parent);
    }
}
