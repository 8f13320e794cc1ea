// Stand-in for LaunchWrapper's LaunchClassLoader: only the members FendaLin uses.
package net.minecraft.launchwrapper;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.net.URLClassLoader;

public class LaunchClassLoader extends URLClassLoader
{
    private static final String[] OWN = {"net.minecraft.", "net.minecraftforge.", "fendalin.", "zone.rong.", "com.pg85.", "baubles.", "c4.", "com.charles445.", "knightminer.", "com.dhanantry.", "com.oblivioussp.", "ichttt.", "nc.", "xzeroair.", "noppes."};

    static
    {
        ClassLoader.registerAsParallelCapable();
    }

    public LaunchClassLoader(ClassLoader parent)
    {
        super(new URL[0], parent);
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
        if (!owns(name)) return super.loadClass(name, resolve);
        synchronized (getClassLoadingLock(name))
        {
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

    protected byte[] transform(String name, byte[] bytes)
    {
        return bytes;
    }
}
