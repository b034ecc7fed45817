// Stand-in for Minecraft's RealmsMainScreen: a titled page with Back.
package net.minecraft;

public class class_4325 extends PageScreen {
    public class_4325(class_437 parent) {
        super(parent, class_2561.method_43470("Realms"), "Back");
    }
}
