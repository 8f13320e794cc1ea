/*
 * Serves two MixinBooter roles. As a late loader it offers the per-mod configs and queues each
 * only when its target mod is present. As a config plugin it decides per mixin class whether to
 * apply. The toggle decisions read the config file opened in onLoad, so onLoad must run before
 * shouldApplyMixin.
 */
package fendalin.mixin;

import com.google.common.collect.ImmutableMap;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import net.minecraftforge.common.config.Configuration;
import net.minecraftforge.fml.common.Loader;

import org.objectweb.asm.tree.ClassNode;
import org.spongepowered.asm.mixin.extensibility.IMixinConfigPlugin;
import org.spongepowered.asm.mixin.extensibility.IMixinInfo;

import zone.rong.mixinbooter.ILateMixinLoader;

/**
 * Queues FendaLin's mixin configs for other mods with MixinBooter, and as the vanilla config's plugin leaves out the
 * mixins whose toggle is off in config/fendalin.cfg (read here, as mixins are chosen before Forge fills the config).
 */
public class FendaLinMixinLoader implements ILateMixinLoader, IMixinConfigPlugin {

    /** The late configs, each with the id of the mod it mixes into. */
    private static final Map<String, String> LATE_CONFIGS = ImmutableMap.<String, String>builder()
            .put("mixins.fendalin.otg.json", "openterraingenerator")
            .put("mixins.fendalin.srparasites.json", "srparasites")
            .put("mixins.fendalin.spartanweaponry.json", "spartanweaponry")
            .put("mixins.fendalin.xat.json", "xat")
            .put("mixins.fendalin.simpledifficulty.json", "simpledifficulty")
            .put("mixins.fendalin.vc.json", "variedcommodities")
            .build();

    /**
     * Set in onLoad and only read by toggle.
     */
    private Configuration config;

    @Override
    public List<String> getMixinConfigs() {
        // A fresh mutable list in the map's insertion order.
        return new ArrayList<>(LATE_CONFIGS.keySet());
    }

    /** A late config is queued only when its mod is loaded. */
    @Override
    public boolean shouldMixinConfigQueue(String mixinConfig) {
        return Loader.isModLoaded(LATE_CONFIGS.get(mixinConfig));
    }

    @Override
    public boolean shouldApplyMixin(String targetClassName, String mixinClassName) {
        // Matches on the simple class name after the last dot, e.g. a.b.EntityEnderEyeMixin
        // becomes EntityEnderEyeMixin.
        switch (mixinClassName.substring(mixinClassName.lastIndexOf('.') + 1)) {
            case "EntityMixin_AlphaWolfName": return toggle("Alpha Wolf Name (Vanilla)");
            case "RenderWolfMixin_AlphaSkin": return toggle("Alpha Wolf Skin (Vanilla)");
            case "EntityEnderEyeMixin": return toggle("Eye Of Ender Distance Trail (Vanilla)");
            case "RenderMixin_KeyOutlineColor": return toggle("Key Outline Color (Vanilla)");
            // Mixins with no toggle always apply.
            default: return true;
        }
    }

    /** The toggle as ForgeConfigHandler's "Mixin Toggles" section writes it; on when the file, key or value is missing. */
    private boolean toggle(String name) {
        // Must match ForgeConfigHandler.MixinConfig: the category is its section name lowercased
        // under general, and the names are its @Config.Name strings.
        return config.getBoolean(name, "general.mixin toggles", true, "");
    }

    @Override
    public void onLoad(String mixinPackage) {
        // Forge's Configuration loads the file when built; the path is relative to the working
        // directory.
        config = new Configuration(new File("config", "fendalin.cfg"));
    }

    @Override
    public String getRefMapperConfig() {
        // No refmap of its own.
        return null;
    }

    @Override
    public void acceptTargets(Set<String> myTargets, Set<String> otherTargets) {
    }

    @Override
    public List<String> getMixins() {
        // No mixins beyond those listed in the json config.
        return null;
    }

    @Override
    public void preApply(String targetClassName, ClassNode targetClass, String mixinClassName, IMixinInfo mixinInfo) {
    }

    @Override
    public void postApply(String targetClassName, ClassNode targetClass, String mixinClassName, IMixinInfo mixinInfo) {
    }
}
