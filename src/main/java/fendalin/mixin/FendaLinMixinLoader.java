package fendalin.mixin;

import fendalin.config.ForgeConfigHandler;

import java.util.Collections;
import java.util.List;
import java.util.Set;

import org.objectweb.asm.tree.ClassNode;
import org.spongepowered.asm.mixin.extensibility.IMixinConfigPlugin;
import org.spongepowered.asm.mixin.extensibility.IMixinInfo;

import zone.rong.mixinbooter.IEarlyMixinLoader;

/**
 * Queues FendaLin's mixin configs with MixinBooter, and as the configs' plugin leaves out the
 * mixins whose toggle is off.
 */
public class FendaLinMixinLoader implements IEarlyMixinLoader, IMixinConfigPlugin {

    @Override
    public List<String> getMixinConfigs() {
        return Collections.singletonList("mixins.fendalin.vanilla.json");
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
