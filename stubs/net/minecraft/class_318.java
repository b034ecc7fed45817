// Stand-in for Minecraft's ScreenshotRecorder: writes the framebuffer's frame as a PNG.
package net.minecraft;

import javax.imageio.ImageIO;
import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.function.Consumer;

public final class class_318 {
    private class_318() {
    }

    public static void method_22690(File gameDirectory, String fileName, class_276 framebuffer, int downscaleFactor,
                                    Consumer<class_2561> messageReceiver) {
        File dir = new File(gameDirectory, "screenshots");
        dir.mkdirs();
        // A timestamped name gets no numeric suffix here, so two shots in one second overwrite
        // each other; Minecraft picks a free name.
        String name = fileName != null ? fileName : new SimpleDateFormat("yyyy-MM-dd_HH.mm.ss").format(new Date()) + ".png";
        File file = new File(dir, name);
        try {
            ImageIO.write(framebuffer.getImage(), "png", file);
            messageReceiver.accept(class_2561.method_43470("Saved screenshot as " + file.getName()));
        } catch (Exception e) {
            messageReceiver.accept(class_2561.method_43470("Couldn't save screenshot: " + e.getMessage()));
        }
    }
}
