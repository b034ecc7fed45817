// Stand-in for Minecraft's GameOptionsScreen: a titled options page with Done.
package net.minecraft;

public abstract class class_4667 extends class_437 {
    protected final class_437 field_21335;
    public final class_315 field_49502;

    protected class_4667(class_437 parent, class_315 options, class_2561 title) {
        super(title);
        this.field_21335 = parent;
        this.field_49502 = options;
    }

    @Override
    protected void method_25426() {
        method_37063(class_4185.method_46430(class_2561.method_43470("Done"), b -> method_25419())
                .method_46434(field_22789 / 2 - 100, field_22790 - 27, 200, 20).method_46431());
    }

    @Override
    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
        super.method_25394(context, mouseX, mouseY, delta);
        context.method_27534(field_22793, field_22785, field_22789 / 2, 15, 0xFFFFFFFF);
    }

    @Override
    public void method_25419() {
        field_22787.method_1507(field_21335);
    }
}
