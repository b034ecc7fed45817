// Stand-in for Minecraft's SelectWorldScreen: plays the one local world.
package net.minecraft;

public class class_526 extends PageScreen {
    public class_526(class_437 parent) {
        super(parent, class_2561.method_43470("Select World"), "Cancel");
    }

    @Override
    protected void method_25426() {
        // No world list here, unlike Minecraft's SelectWorldScreen.
        method_37063(class_4185.method_46430(class_2561.method_43470("Play Selected World"), b -> field_22787.joinWorld(null))
                .method_46434(field_22789 / 2 - 154, field_22790 - 52, 150, 20).method_46431());
        super.method_25426();
    }
}
