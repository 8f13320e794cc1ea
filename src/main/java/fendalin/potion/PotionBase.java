/*
 * Base for the mod's potions: sets the registry name and the translation key from one short name.
 */
package fendalin.potion;

import net.minecraft.potion.Potion;

/** A FendaLin potion registered as "fendalin:<name>" and named "effect.fendalin.<name>". */
public class PotionBase extends Potion {

    public PotionBase(String name, boolean bad, int color) {
        super(bad, color);
        setRegistryName("fendalin", name);
        func_76390_b("effect.fendalin." + name);
    }
}
