// Stand-in for LaunchWrapper's Launch: only the members FendaLin uses.
package net.minecraft.launchwrapper;

public class Launch
{
    public static String[] arguments = new String[0];

    public static void main(String[] args) throws Exception
    {
        arguments = args;
        ClassLoader loader = ClassLoader.getSystemClassLoader();
        if (!(loader instanceof LaunchClassLoader)) loader = new LaunchClassLoader(Launch.class.getClassLoader());
        Thread.currentThread().setContextClassLoader(loader);
        // Unlike LaunchWrapper, runs no tweakers and parses no arguments.
        Class.forName("net.minecraftforge.fml.relauncher.FMLLaunchHandler", true, loader).getMethod("start").invoke(null);
    }
}
