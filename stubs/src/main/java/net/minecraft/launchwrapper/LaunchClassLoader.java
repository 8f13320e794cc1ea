// Stand-in for LaunchWrapper's LaunchClassLoader: only the members FendaLin uses.
package net.minecraft.launchwrapper;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.net.URLClassLoader;

import org.spongepowered.asm.mixin.transformer.IMixinTransformer;

public class LaunchClassLoader extends URLClassLoader
{
    private static final String[] OWN = {"net.minecraft.", "net.minecraftforge.", "fendalin.", "zone.rong.", "com.pg85.", "baubles.", "c4.", "com.charles445.", "knightminer.", "com.dhanantry.", "com.oblivioussp.", "ichttt.", "nc.", "xzeroair.", "noppes."};

    public static LaunchClassLoader instance;
    private boolean setUp;

    static
    {
        ClassLoader.registerAsParallelCapable();
    }

    public LaunchClassLoader(ClassLoader parent)
    {
        super(new URL[0], parent);
        instance = this;
    }

    private static boolean owns(String name)
    {
        if (name.startsWith("net.minecraft.launchwrapper.")) return false;
        for (String prefix : OWN) if (name.startsWith(prefix)) return true;
        return false;
    }

    @Override
    protected Class<?> loadClass(String name, boolean resolve) throws ClassNotFoundException
    {
        // LaunchWrapper's loader defines every class apart from its configured exclusions itself,
        // while this one defines only names under the prefixes in OWN and hands all others to the
        // parent.
        if (!owns(name)) return super.loadClass(name, resolve);
        synchronized (getClassLoadingLock(name))
        {
            if (!setUp)
            {
                setUp = true;
                try
                {
                    // This FML setup call on the first owned class load has no counterpart in
                    // LaunchWrapper.
                    Class.forName("net.minecraftforge.fml.relauncher.FMLLaunchHandler", true, this).getMethod("setup").invoke(null);
                }
                catch (ReflectiveOperationException e)
                {
                    throw new IllegalStateException("FML setup failed", e);
                }
            }
            Class<?> c = findLoadedClass(name);
            if (c == null)
            {
                byte[] bytes = transform(name, read(name.replace('.', '/') + ".class"));
                if (bytes == null) throw new ClassNotFoundException(name);
                c = defineClass(name, bytes, 0, bytes.length);
            }
            if (resolve) resolveClass(c);
            return c;
        }
    }

    public byte[] read(String resource)
    {
        try (InputStream in = getParent().getResourceAsStream(resource))
        {
            if (in == null) return null;
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) out.write(buffer, 0, n);
            return out.toByteArray();
        }
        catch (IOException e)
        {
            return null;
        }
    }

    public boolean isClassLoaded(String name)
    {
        return findLoadedClass(name) != null;
    }

    protected byte[] transform(String name, byte[] bytes)
    {
        IMixinTransformer transformer = LaunchMixinService.transformer;
        // Only the mixin transformer runs; LaunchWrapper applies its own list of registered
        // transformers.
        return transformer == null ? bytes : transformer.transformClassBytes(name, name, bytes);
    }
}
