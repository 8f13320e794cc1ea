// Stand-in for MixinBooter's mixin service bootstrap on LaunchWrapper: only the members FendaLin uses.
package net.minecraft.launchwrapper;

import org.spongepowered.asm.service.IMixinServiceBootstrap;

public class LaunchMixinServiceBootstrap implements IMixinServiceBootstrap
{
    public String getName() { return "LaunchWrapper"; }
    public String getServiceClassName() { return LaunchMixinService.class.getName(); }
    /**
     * Adds no class loader exclusions, unlike LaunchWrapper's mixin bootstrap.
     */
    public void bootstrap() {}
}
