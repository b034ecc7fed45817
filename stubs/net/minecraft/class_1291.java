// Stand-in for Minecraft's StatusEffect.
package net.minecraft;

public class class_1291 implements class_6880<class_1291> {
    private final String translationKey;

    public class_1291(String translationKey) {
        this.translationKey = translationKey;
    }

    public String method_5567() {
        return translationKey;
    }

    /**
     * The effect is its own registry entry here.
     */
    @Override
    public class_1291 comp_349() {
        return this;
    }
}
