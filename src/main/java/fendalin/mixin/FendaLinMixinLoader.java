package fendalin.mixin;

import com.google.common.collect.ImmutableMap;

import fendalin.config.ForgeConfigHandler;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import net.minecraftforge.fml.common.Loader;

import org.objectweb.asm.tree.ClassNode;
import org.spongepowered.asm.mixin.extensibility.IMixinConfigPlugin;
import org.spongepowered.asm.mixin.extensibility.IMixinInfo;

import zone.rong.mixinbooter.IEarlyMixinLoader;
import zone.rong.mixinbooter.ILateMixinLoader;

/**
 * Queues FendaLin's mixin configs with MixinBooter, and as the configs' plugin leaves out the
 * mixins whose toggle is off.
 */
public class FendaLinMixinLoader implements IEarlyMixinLoader, ILateMixinLoader, IMixinConfigPlugin {

    /** The late configs, each with the id of the mod it mixes into. */
    private static final Map<String, String> LATE_CONFIGS = ImmutableMap.<String, String>builder()
            .put("mixins.fendalin.otg.json", "openterraingenerator")
            .put("mixins.fendalin.srparasites.json", "srparasites")
            .put("mixins.fendalin.spartanweaponry.json", "spartanweaponry")
            .put("mixins.fendalin.xat.json", "xat")
            .put("mixins.fendalin.simpledifficulty.json", "simpledifficulty")
            .put("mixins.fendalin.vc.json", "variedcommodities")
            .build();

    @Override
    public List<String> getMixinConfigs() {
        List<String> configs = new ArrayList<>();
        configs.add("mixins.fendalin.vanilla.json");
        configs.addAll(LATE_CONFIGS.keySet());
        return configs;
    }

    /** The vanilla config is always queued, a late config only when its mod is loaded. */
    @Override
    public boolean shouldMixinConfigQueue(String mixinConfig) {
        String modId = LATE_CONFIGS.get(mixinConfig);
        return modId == null || Loader.isModLoaded(modId);
    }

    @Override
    public boolean shouldApplyMixin(String targetClassName, String mixinClassName) {
        ForgeConfigHandler.MixinConfig toggles = ForgeConfigHandler.mixinToggles;
        switch (mixinClassName.substring(mixinClassName.lastIndexOf('.') + 1)) {
            case "EntityMixin_AlphaWolfName": return toggles.alphaWolfName;
            case "RenderWolfMixin_AlphaSkin": return toggles.alphaWolfSkin;
            case "EntityEnderEyeMixin": return toggles.eyeOfEnderTrail;
            case "RenderMixin_KeyOutlineColor": return toggles.keyOutlineColor;
            default: return true;
        }
    }

    @Override
    public void onLoad(String mixinPackage) {
    }

    @Override
    public String getRefMapperConfig() {
        return null;
    }

    @Override
    public void acceptTargets(Set<String> myTargets, Set<String> otherTargets) {
    }

    @Override
    public List<String> getMixins() {
        return null;
    }

    @Override
    public void preApply(String targetClassName, ClassNode targetClass, String mixinClassName, IMixinInfo mixinInfo) {
    }

    @Override
    public void postApply(String targetClassName, ClassNode targetClass, String mixinClassName, IMixinInfo mixinInfo) {
    }
}
