// Stand-in for FML's FMLLaunchHandler: only the members FendaLin uses.
package net.minecraftforge.fml.relauncher;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.net.URI;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.FileSystem;
import java.nio.file.FileSystems;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Enumeration;
import java.util.List;
import java.util.function.Predicate;
import java.util.jar.Manifest;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import net.minecraft.block.Block;
import net.minecraft.block.properties.IProperty;
import net.minecraft.block.state.IBlockState;
import net.minecraft.client.Minecraft;
import net.minecraft.launchwrapper.Launch;
import net.minecraft.launchwrapper.LaunchClassLoader;
import net.minecraft.launchwrapper.LaunchMixinService;
import net.minecraft.launchwrapper.LaunchMixinServiceBootstrap;
import net.minecraft.client.multiplayer.WorldClient;
import net.minecraft.client.renderer.block.model.IBakedModel;
import net.minecraft.client.renderer.block.model.ModelManager;
import net.minecraft.client.renderer.block.model.ModelResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.text.translation.I18n;
import net.minecraft.world.WorldServer;
import net.minecraft.world.storage.WorldInfo;
import net.minecraftforge.client.event.ColorHandlerEvent;
import net.minecraftforge.client.event.ModelBakeEvent;
import net.minecraftforge.client.event.ModelRegistryEvent;
import net.minecraftforge.client.model.ModelLoader;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.RegistryEvent;
import net.minecraftforge.fml.common.FMLCommonHandler;
import net.minecraftforge.fml.common.Loader;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.event.FMLInitializationEvent;
import net.minecraftforge.fml.common.event.FMLPostInitializationEvent;
import net.minecraftforge.fml.common.event.FMLPreInitializationEvent;
import net.minecraftforge.fml.common.network.NetworkRegistry;
import net.minecraftforge.fml.common.registry.ForgeRegistries;
import net.minecraftforge.registries.IForgeRegistry;

import com.llamalad7.mixinextras.MixinExtrasBootstrap;

import org.objectweb.asm.AnnotationVisitor;
import org.objectweb.asm.ClassReader;
import org.objectweb.asm.ClassVisitor;
import org.objectweb.asm.Opcodes;
import org.spongepowered.asm.launch.MixinBootstrap;
import org.spongepowered.asm.mixin.MixinEnvironment;
import org.spongepowered.asm.mixin.Mixins;

import zone.rong.mixinbooter.IEarlyMixinLoader;
import zone.rong.mixinbooter.ILateMixinLoader;

/**
 * FML's FMLLaunchHandler only prepares the client or server launch; this class acts as a whole
 * loader instead: setup scans classes next to each mcmod.info for mods, subscribers and late mixin
 * loaders, loads lang files and starts Mixin, and start then builds the mods, fires load and
 * registry events and creates the worlds, so setup must run first.
 */
public class FMLLaunchHandler
{
    public static final List<String> OTHER_MODS = Arrays.asList("baubles", "champions", "firstaid", "inspirations", "nuclearcraft", "openterraingenerator", "simpledifficulty", "spartanweaponry", "srparasites", "variedcommodities", "xat");
    public static final List<Object> mods = new ArrayList<>();
    private static final List<String[]> found = new ArrayList<>();
    private static boolean started;

    public static synchronized void setup() throws Exception
    {
        List<String> loaded = new ArrayList<>(OTHER_MODS);
        String[] args = Launch.arguments;
        for (int i = 0; i + 1 < args.length; i += 2)
        {
            // Arguments are read as pairs, so a trailing flag with no value is skipped; --mods
            // replaces the default list, and an empty value gives no extra mods.
            if (args[i].equals("--mods")) loaded = args[i + 1].isEmpty() ? new ArrayList<>() : Arrays.asList(args[i + 1].split(","));
            if (args[i].equals("--side")) FMLCommonHandler.instance().side = Side.valueOf(args[i + 1].toUpperCase());
        }
        ClassLoader loader = LaunchClassLoader.instance;
        for (Enumeration<URL> e = loader.getResources("mcmod.info"); e.hasMoreElements(); ) found.addAll(scan(e.nextElement()));
        for (String[] entry : found)
        {
            if (!entry[0].equals("mod")) continue;
            Loader.LOADED_MODS.add(entry[2]);
            for (Enumeration<URL> e = loader.getResources("assets/" + entry[2] + "/lang/en_us.lang"); e.hasMoreElements(); ) lang(e.nextElement());
        }
        Loader.LOADED_MODS.addAll(loaded);
        System.setProperty("mixin.service", LaunchMixinService.class.getName());
        System.setProperty("mixin.bootstrapService", LaunchMixinServiceBootstrap.class.getName());
        LaunchMixinService.side = FMLCommonHandler.instance().getSide().name();
        MixinBootstrap.init();
        MixinExtrasBootstrap.init();
        for (Enumeration<URL> e = loader.getResources("META-INF/MANIFEST.MF"); e.hasMoreElements(); )
        {
            try (InputStream in = e.nextElement().openStream())
            {
                String coremod = new Manifest(in).getMainAttributes().getValue("FMLCorePlugin");
                Object plugin = coremod == null ? null : Class.forName(coremod, true, loader).newInstance();
                if (plugin instanceof IEarlyMixinLoader) queue(((IEarlyMixinLoader) plugin).getMixinConfigs(), ((IEarlyMixinLoader) plugin)::shouldMixinConfigQueue);
            }
        }
        for (String[] entry : found)
        {
            if (!entry[0].equals("loader")) continue;
            ILateMixinLoader mixinLoader = (ILateMixinLoader) Class.forName(entry[1], true, loader).newInstance();
            queue(mixinLoader.getMixinConfigs(), mixinLoader::shouldMixinConfigQueue);
        }
        Method gotoPhase = MixinEnvironment.class.getDeclaredMethod("gotoPhase", MixinEnvironment.Phase.class);
        gotoPhase.setAccessible(true);
        gotoPhase.invoke(null, MixinEnvironment.Phase.INIT);
        gotoPhase.invoke(null, MixinEnvironment.Phase.DEFAULT);
    }

    public static synchronized void start() throws Exception
    {
        if (started) return;
        started = true;
        Side side = FMLCommonHandler.instance().getSide();
        ClassLoader loader = LaunchClassLoader.instance;
        for (String[] entry : found)
        {
            if (entry[0].equals("mod"))
            {
                Class<?> modClass = Class.forName(entry[1], true, loader);
                Object mod = modClass.newInstance();
                for (Field field : modClass.getDeclaredFields()) if (field.isAnnotationPresent(Mod.Instance.class)) field.set(null, mod);
                mods.add(mod);
            }
            else if (entry[0].equals("subscriber") && entry[2].contains(side.name()))
            {
                // Subscribers are registered as classes, so only their static @SubscribeEvent
                // methods are bound, and only on a side named in the annotation, both by default.
                MinecraftForge.EVENT_BUS.register(Class.forName(entry[1], true, loader));
            }
        }
        fire(new FMLPreInitializationEvent());
        register("blocks", ForgeRegistries.BLOCKS);
        register("items", ForgeRegistries.ITEMS);
        register("potions", ForgeRegistries.POTIONS);
        register("sound_events", ForgeRegistries.SOUND_EVENTS);
        register("entities", ForgeRegistries.ENTITIES);
        if (side.isClient())
        {
            MinecraftForge.EVENT_BUS.post(new ModelRegistryEvent());
            MinecraftForge.EVENT_BUS.post(new ColorHandlerEvent.Item(Minecraft.func_71410_x().field_184128_aI));
            ModelManager models = Minecraft.func_71410_x().field_175617_aL;
            IBakedModel missing = models.func_174951_a();
            // Every state of every block gets the missing model under a key built by variant, so
            // bake handlers can look models up by block name and variant.
            for (Block block : ForgeRegistries.BLOCKS.getValuesCollection())
                for (IBlockState state : block.func_176194_O().func_177619_a()) models.field_174958_a.func_82595_a(new ModelResourceLocation(block.getRegistryName(), variant(state)), missing);
            for (ModelResourceLocation location : ModelLoader.customModels.values()) models.field_174958_a.func_82595_a(location, missing);
            MinecraftForge.EVENT_BUS.post(new ModelBakeEvent(models.field_174958_a));
        }
        fire(new FMLInitializationEvent());
        fire(new FMLPostInitializationEvent());
        MinecraftServer server = new MinecraftServer();
        for (int dimension : new int[] {0, -1, 1}) new WorldServer(server, new WorldInfo(), dimension);
        FMLCommonHandler.instance().server = server;
        if (side.isClient()) Minecraft.func_71410_x().field_71441_e = new WorldClient(new WorldInfo(), 0);
        MixinEnvironment.getCurrentEnvironment().audit();
        print(side);
    }

    private static void queue(List<String> configs, Predicate<String> shouldQueue)
    {
        for (String config : configs) if (shouldQueue.test(config)) Mixins.addConfiguration(config);
    }

    private static List<String[]> scan(URL info) throws IOException
    {
        String url = info.toString();
        List<String[]> found = new ArrayList<>();
        FileSystem jar = null;
        Path root;
        if (url.startsWith("jar:"))
        {
            // For a jar URL the text between jar: and !/ is the jar path, opened as its own file
            // system and closed in finally; otherwise the folder holding mcmod.info is walked.
            jar = FileSystems.newFileSystem(Paths.get(URI.create(url.substring(4, url.indexOf("!/")))), (ClassLoader) null);
            root = jar.getPath("/");
        }
        else
        {
            root = Paths.get(URI.create(url)).getParent();
        }
        try (Stream<Path> files = Files.walk(root))
        {
            for (Path path : files.filter(p -> p.toString().endsWith(".class")).collect(Collectors.toList()))
            {
                try (InputStream in = Files.newInputStream(path))
                {
                    new ClassReader(in).accept(new ClassVisitor(Opcodes.ASM9)
                    {
                        String name;

                        @Override
                        public void visit(int version, int access, String name, String signature, String superName, String[] interfaces)
                        {
                            this.name = name.replace('/', '.');
                            if (Arrays.stream(interfaces).anyMatch(type -> type.equals("zone/rong/mixinbooter/ILateMixinLoader"))) found.add(new String[] {"loader", this.name, ""});
                        }

                        @Override
                        public AnnotationVisitor visitAnnotation(String desc, boolean visible)
                        {
                            boolean mod = desc.equals("Lnet/minecraftforge/fml/common/Mod;");
                            if (!mod && !desc.equals("Lnet/minecraftforge/fml/common/Mod$EventBusSubscriber;")) return null;
                            // Entry layout is kind, class name, then the modid for mods or a
                            // comma-ended side list for subscribers, e.g. CLIENT, for a value
                            // holding only Side.CLIENT.
                            String[] entry = {mod ? "mod" : "subscriber", name, mod ? "" : "CLIENT,SERVER"};
                            found.add(entry);
                            return new AnnotationVisitor(Opcodes.ASM9)
                            {
                                @Override
                                public void visit(String key, Object value)
                                {
                                    if (key.equals("modid") && mod) entry[2] = (String) value;
                                }

                                @Override
                                public AnnotationVisitor visitArray(String key)
                                {
                                    if (!key.equals("value")) return null;
                                    entry[2] = "";
                                    return new AnnotationVisitor(Opcodes.ASM9)
                                    {
                                        @Override
                                        public void visitEnum(String key, String desc, String value)
                                        {
                                            entry[2] += value + ",";
                                        }
                                    };
                                }
                            };
                        }
                    }, ClassReader.SKIP_CODE);
                }
            }
        }
        finally
        {
            if (jar != null) jar.close();
        }
        return found;
    }

    private static void lang(URL file) throws IOException
    {
        try (BufferedReader in = new BufferedReader(new InputStreamReader(file.openStream(), StandardCharsets.UTF_8)))
        {
            // Lines starting with # and lines with no key before the first = are skipped; the
            // value keeps any later = signs.
            for (String line; (line = in.readLine()) != null; )
                if (!line.startsWith("#") && line.indexOf('=') > 0) I18n.TRANSLATIONS.put(line.substring(0, line.indexOf('=')), line.substring(line.indexOf('=') + 1));
        }
    }

    private static String variant(IBlockState state)
    {
        String variant = state.func_177228_s().entrySet().stream().sorted((a, b) -> a.getKey().func_177701_a().compareTo(b.getKey().func_177701_a()))
            .map(e -> e.getKey().func_177701_a() + "=" + name(e.getKey(), e.getValue())).collect(Collectors.joining(","));
        // Properties are sorted by name and joined, e.g. facing=north,half=top; a block with no
        // properties gives normal.
        return variant.isEmpty() ? "normal" : variant;
    }

    @SuppressWarnings("unchecked")
    private static <T extends Comparable<T>> String name(IProperty<T> property, Comparable<?> value)
    {
        return property.func_177702_a((T) value);
    }

    private static void fire(Object event) throws Exception
    {
        for (Object mod : mods)
            for (Method method : mod.getClass().getMethods())
                if (method.isAnnotationPresent(Mod.EventHandler.class) && method.getParameterTypes()[0].isInstance(event)) method.invoke(mod, event);
    }

    private static <T> void register(String name, IForgeRegistry<T> registry)
    {
        MinecraftForge.EVENT_BUS.post(new RegistryEvent.Register<>(new ResourceLocation("minecraft", name), registry));
    }

    private static void print(Side side)
    {
        System.out.println("FendaLin started on " + side + " with mods " + Loader.LOADED_MODS);
        list("blocks", ForgeRegistries.BLOCKS.getKeys());
        list("items", ForgeRegistries.ITEMS.getKeys());
        list("potions", ForgeRegistries.POTIONS.getKeys());
        list("sounds", ForgeRegistries.SOUND_EVENTS.getKeys());
        list("entities", ForgeRegistries.ENTITIES.getKeys());
        List<String> packets = new ArrayList<>();
        NetworkRegistry.INSTANCE.channels.forEach((name, channel) -> channel.messages.forEach((id, type) -> packets.add(name + "#" + id + " " + type.getSimpleName())));
        list("packets", packets);
        list("mixins", LaunchMixinService.applied);
        list("handlers", MinecraftForge.EVENT_BUS.registered.stream().map(h -> h instanceof Class ? ((Class<?>) h).getName() : h.getClass().getName()).collect(Collectors.toList()));
    }

    private static void list(String what, java.util.Collection<?> all)
    {
        List<String> names = all.stream().map(String::valueOf).filter(n -> !n.startsWith("minecraft:")).sorted().collect(Collectors.toList());
        System.out.println(what + " (" + names.size() + "): " + String.join(", ", names));
    }
}
