// Stand-in for Minecraft's ConnectScreen: connecting joins the stand-in server at once.
package net.minecraft;

public class class_412 extends class_437 {
    private class_412() {
        super(class_2561.method_43470("Connecting to the server..."));
    }

    public static void method_36877(class_437 parent, class_310 client, class_639 address, class_642 info, boolean quickPlay,
                                    class_9112 cookieStorage) {
        // Ignores parent, quickPlay and cookieStorage and never shows a connecting screen, unlike
        // Minecraft.
        client.connect(address, info);
    }
}
