/*
 * Loading plugin whose only job is the early mixin hook; every FML plugin hook returns nothing or
 * does nothing.
 */
package fendalin.mixin;

import java.util.Collections;
import java.util.List;
import java.util.Map;

import net.minecraftforge.fml.relauncher.IFMLLoadingPlugin;

import zone.rong.mixinbooter.IEarlyMixinLoader;

/**
 * The coremod named by the jar's manifest: queues the vanilla mixin config with MixinBooter before any mod is known.
 */
public class FendaLinCoremod implements IFMLLoadingPlugin, IEarlyMixinLoader {

    @Override
    public List<String> getMixinConfigs() {
        // Only the vanilla config is early; the configs for other mods are queued later by
        // FendaLinMixinLoader.
        return Collections.singletonList("mixins.fendalin.vanilla.json");
    }

    @Override
    public String[] getASMTransformerClass() {
        // No class transformers; all changes come through mixins.
        return new String[0];
    }

    @Override
    public String getModContainerClass() {
        return null;
    }

    @Override
    public String getSetupClass() {
        return null;
    }

    @Override
    public void injectData(Map<String, Object> data) {
    }

    @Override
    public String getAccessTransformerClass() {
        return null;
    }
}
