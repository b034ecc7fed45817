// Stand-in for Fabric Loader's launcher part: a child-first class loader (like Knot's) that
// passes the game's and the mod's classes through the Mixin transformer before defining them.
package host;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

import org.spongepowered.asm.mixin.MixinEnvironment;
import org.spongepowered.asm.mixin.transformer.IMixinTransformer;

public class MixinClassLoader extends ClassLoader {
    /** Classes under these prefixes are defined here (after Mixin); everything else comes from the parent. */
    static final String[] TRANSFORMED = {
        "net.minecraft.", "net.fabricmc.", "dev.duck.", "host.game.", "org.spongepowered.asm.synthetic."
    };

    static {
        registerAsParallelCapable();
    }

    private final IMixinTransformer transformer;

    public MixinClassLoader(ClassLoader parent, IMixinTransformer transformer) {
        super("duck-mixin", parent);
        this.transformer = transformer;
    }

    static boolean isTransformed(String name) {
        for (String prefix : TRANSFORMED) {
            if (name.startsWith(prefix)) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected Class<?> loadClass(String name, boolean resolve) throws ClassNotFoundException {
        if (!isTransformed(name)) {
            return super.loadClass(name, resolve);
        }
        synchronized (getClassLoadingLock(name)) {
            Class<?> c = findLoadedClass(name);
            if (c == null) {
                c = findClass(name);
            }
            if (resolve) {
                resolveClass(c);
            }
            return c;
        }
    }

    @Override
    protected Class<?> findClass(String name) throws ClassNotFoundException {
        String path = name.replace('.', '/') + ".class";
        URL url = getParent().getResource(path);
        if (url == null) {
            // Classes Mixin makes itself: a mixin's anonymous inner classes, moved next to
            // their target, and the synthetic Args classes of @ModifyArgs.
            byte[] generated = transformer.generateClass(MixinEnvironment.getCurrentEnvironment(), name);
            if (generated == null) {
                throw new ClassNotFoundException(name);
            }
            return defineClass(name, generated, 0, generated.length);
        }
        byte[] bytes;
        try (InputStream in = url.openStream()) {
            bytes = in.readAllBytes();
        } catch (IOException e) {
            throw new ClassNotFoundException(name, e);
        }
        // Mixin applies its mixins here; a class of a mixin package that is referenced
        // directly makes it throw IllegalClassLoadError, which is left to propagate.
        bytes = transformer.transformClassBytes(name, name, bytes);
        // Classes are defined without a ProtectionDomain, so their code source is null. Knot, by
        // contrast, defines each class with the code source of the jar or folder it came from.
        return defineClass(name, bytes, 0, bytes.length);
    }
}
