// Stand-in for Minecraft's OptionsScreen: a field-of-view slider and Done.
package net.minecraft;

public class class_429 extends class_4667 {
    public class_429(class_437 parent, class_315 options) {
        super(parent, options, class_2561.method_43470("Options"));
    }

    @Override
    protected void method_25426() {
        // Only a field-of-view slider here, unlike Minecraft's options screen with many more
        // settings.
        class_7172<Integer> fov = field_49502.method_41808();
        method_37063(new class_357(field_22789 / 2 - 155, 48, 150, 20, class_2561.method_43470("FOV: " + fov.method_41753()),
                (fov.method_41753() - 30) / 80.0) {
            @Override
            protected void method_25346() {
                method_25355(class_2561.method_43470("FOV: " + fov.method_41753()));
            }

            @Override
            protected void method_25344() {
                fov.method_41748(30 + (int) Math.round(field_22753 * 80));
            }
        });
        super.method_25426();
    }
}
