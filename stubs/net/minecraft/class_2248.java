// Stand-in for Minecraft's Block: a name and the tool that mines it fastest.
package net.minecraft;

public class class_2248 {
    private final String name;
    private final String tool;
    private final class_2680 defaultState;

    public class_2248(String name, String tool) {
        this.name = name;
        this.tool = tool;
        this.defaultState = new class_2680(this);
    }

    public class_2561 method_9518() {
        return class_2561.method_43470(name);
    }

    public class_2680 method_9564() {
        return defaultState;
    }

    public String getTool() {
        return tool;
    }

    @Override
    public String toString() {
        return name;
    }
}
