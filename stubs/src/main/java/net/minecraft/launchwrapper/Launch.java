// Stand-in for LaunchWrapper's Launch: only the members FendaLin uses.
package net.minecraft.launchwrapper;

public class Launch
{
    public static void main(String[] args) throws Exception
    {
        ClassLoader loader = ClassLoader.getSystemClassLoader();
        if (!(loader instanceof LaunchClassLoader)) loader = new LaunchClassLoader(Launch.class.getClassLoader());
        Thread.currentThread().setContextClassLoader(loader);
        Class.forName("net.minecraftforge.fml.relauncher.FMLLaunchHandler", true, loader).getMethod("start", String[].class).invoke(null, (Object) args);
    }
}
