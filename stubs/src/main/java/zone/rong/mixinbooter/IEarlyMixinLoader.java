// Stand-in for MixinBooter's IEarlyMixinLoader: only the members FendaLin uses.
package zone.rong.mixinbooter;

import java.util.List;

public interface IEarlyMixinLoader
{
    List<String> getMixinConfigs();

    default boolean shouldMixinConfigQueue(String mixinConfig)
    {
        return true;
    }
}
