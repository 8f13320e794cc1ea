// Stand-in for MixinBooter's mixin service on LaunchWrapper: only the members FendaLin uses.
package net.minecraft.launchwrapper;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

import org.objectweb.asm.ClassReader;
import org.objectweb.asm.tree.ClassNode;
import org.spongepowered.asm.launch.platform.container.ContainerHandleVirtual;
import org.spongepowered.asm.launch.platform.container.IContainerHandle;
import org.spongepowered.asm.logging.ILogger;
import org.spongepowered.asm.logging.LoggerAdapterConsole;
import org.spongepowered.asm.mixin.MixinEnvironment.CompatibilityLevel;
import org.spongepowered.asm.mixin.MixinEnvironment.Phase;
import org.spongepowered.asm.mixin.transformer.IMixinTransformer;
import org.spongepowered.asm.mixin.transformer.IMixinTransformerFactory;
import org.spongepowered.asm.service.*;
import org.spongepowered.asm.util.ReEntranceLock;

public class LaunchMixinService implements IMixinService, IClassProvider, IClassBytecodeProvider, ITransformerProvider, IClassTracker, IMixinAuditTrail
{
    public static IMixinTransformer transformer;
    public static final List<String> applied = Collections.synchronizedList(new ArrayList<>());
    /**
     * A fixed side that the program sets; LaunchWrapper's mixin service works the side out from
     * the running environment.
     */
    public static String side = "CLIENT";
    private final ReEntranceLock lock = new ReEntranceLock(1);

    public String getName() { return "LaunchWrapper"; }
    public boolean isValid() { return LaunchClassLoader.instance != null; }
    public void prepare() {}
    public Phase getInitialPhase() { return Phase.PREINIT; }
    public void init() {}
    public void beginPhase() {}
    public void checkEnv(Object bootSource) {}
    public ReEntranceLock getReEntranceLock() { return lock; }
    public IClassProvider getClassProvider() { return this; }
    public IClassBytecodeProvider getBytecodeProvider() { return this; }
    public ITransformerProvider getTransformerProvider() { return this; }
    public IClassTracker getClassTracker() { return this; }
    public IMixinAuditTrail getAuditTrail() { return this; }
    public Collection<String> getPlatformAgents() { return Collections.emptyList(); }
    public IContainerHandle getPrimaryContainer() { return new ContainerHandleVirtual(getName()); }
    public Collection<IContainerHandle> getMixinContainers() { return Collections.emptyList(); }
    public InputStream getResourceAsStream(String name) { return LaunchClassLoader.instance.getResourceAsStream(name); }
    public String getSideName() { return side; }
    public CompatibilityLevel getMinCompatibilityLevel() { return CompatibilityLevel.JAVA_8; }
    public CompatibilityLevel getMaxCompatibilityLevel() { return CompatibilityLevel.JAVA_17; }
    public ILogger getLogger(String name) { return new LoggerAdapterConsole(name); }

    public void offer(IMixinInternal internal)
    {
        if (internal instanceof IMixinTransformerFactory) transformer = ((IMixinTransformerFactory) internal).createTransformer();
    }

    /**
     * Empty, unlike LaunchWrapper's mixin service, which returns the loader's sources.
     */
    public URL[] getClassPath() { return new URL[0]; }
    public Class<?> findClass(String name) throws ClassNotFoundException { return findClass(name, true); }
    public Class<?> findClass(String name, boolean initialize) throws ClassNotFoundException { return Class.forName(name, initialize, LaunchClassLoader.instance); }
    public Class<?> findAgentClass(String name, boolean initialize) throws ClassNotFoundException { return Class.forName(name, initialize, getClass().getClassLoader()); }

    public ClassNode getClassNode(String name) throws ClassNotFoundException, IOException { return getClassNode(name, true, 0); }
    public ClassNode getClassNode(String name, boolean runTransformers) throws ClassNotFoundException, IOException { return getClassNode(name, runTransformers, 0); }

    public ClassNode getClassNode(String name, boolean runTransformers, int readerFlags) throws ClassNotFoundException, IOException
    {
        // runTransformers is ignored and the raw class bytes are always parsed, whereas
        // LaunchWrapper's mixin service can run the transformers first.
        byte[] bytes = LaunchClassLoader.instance.read(name.replace('.', '/') + ".class");
        if (bytes == null) throw new ClassNotFoundException(name);
        ClassNode node = new ClassNode();
        new ClassReader(bytes).accept(node, readerFlags);
        return node;
    }

    /**
     * No transformers are reported, unlike LaunchWrapper's mixin service, which lists the loader's
     * transformers.
     */
    public Collection<ITransformer> getTransformers() { return Collections.emptyList(); }
    public Collection<ITransformer> getDelegatedTransformers() { return Collections.emptyList(); }
    public void addTransformerExclusion(String name) {}

    public void onApply(String className, String mixinName) { applied.add(mixinName.replaceAll("^.*:| from .*$", "") + " -> " + className); }
    public void onPostProcess(String className) {}
    public void onGenerate(String className, String generatorName) {}

    public void registerInvalidClass(String name) {}
    public boolean isClassLoaded(String name) { return LaunchClassLoader.instance.isClassLoaded(name); }
    public String getClassRestrictions(String name) { return ""; }
}
