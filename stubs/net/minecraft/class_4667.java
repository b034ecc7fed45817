// Stand-in for Minecraft's GameOptionsScreen: a titled options page with Done.
package net.minecraft;

public abstract class class_4667 extends PageScreen {
    public final class_315 field_49502;

    protected class_4667(class_437 parent, class_315 options, class_2561 title) {
        super(parent, title, "Done");
        this.field_49502 = options;
    }
}
