/*
 * Configures a plain ore block with fixed values and a level-2 pickaxe requirement; it adds no
 * behaviour beyond the inherited Block.
 */
package fendalin.blocks;

import net.minecraft.block.Block;
import net.minecraft.block.SoundType;
import net.minecraft.block.material.Material;
import net.minecraft.creativetab.CreativeTabs;

public class BlockNetherThoriumOre extends Block {

    public BlockNetherThoriumOre() {
        super(Material.field_151576_e);
        func_149711_c(3.0F);
        func_149752_b(5.0F);
        setHarvestLevel("pickaxe", 2);
        func_149672_a(SoundType.field_185851_d);
        func_149647_a(CreativeTabs.field_78030_b);
    }
}
