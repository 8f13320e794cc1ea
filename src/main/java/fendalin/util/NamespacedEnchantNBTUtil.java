/*
 * Rewrites an enchantment compound in place from a name key to a numeric id, returning the same
 * compound.
 */
package fendalin.util;

import net.minecraft.enchantment.Enchantment;
import net.minecraft.nbt.NBTTagCompound;

/**
 * Handles namespaced enchantment NBT tags.<br>
 */
public class NamespacedEnchantNBTUtil {
	
	public static NBTTagCompound modifyEnchNBT(NBTTagCompound nbt) {
		// Check if nbt has enchantment as namespaced
		if(!nbt.func_74764_b("name"))
			return nbt;
		
		String name = nbt.func_74779_i("name");
    	// An unregistered name leaves the compound untouched, with its name key kept.
    	Enchantment enchantment = Enchantment.func_180305_b(name);
		if(enchantment == null)
			return nbt;
		
	    int id = Enchantment.func_185258_b(enchantment);
	    
	    nbt.func_74768_a("id", id);
	    // With the name gone, a second call returns early at the key check.
	    nbt.func_82580_o("name");
	    
	    return nbt;
	}
}
