// Stand-in for MixinBooter's ILateMixinLoader: only the members FendaLin uses.
package zone.rong.mixinbooter;

import java.util.List;

public interface ILateMixinLoader
{
    List<String> getMixinConfigs();

    default boolean shouldMixinConfigQueue(String mixinConfig)
    {
        return true;
    }
}
