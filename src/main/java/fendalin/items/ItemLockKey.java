package fendalin.items;

import fendalin.blocks.BlockLocked;
import fendalin.config.ForgeConfigHandler;
import fendalin.config.folders.LockedBlockConfig;

import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.client.util.ITooltipFlag;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.item.Item;
import net.minecraft.item.ItemBlock;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagString;
import net.minecraft.util.NonNullList;
import net.minecraft.util.text.translation.I18n;
import net.minecraft.world.World;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

/**
 * Key item for locked blocks. A key's lock id lives in a {@code LockId} NBT tag on the stack;
 * name and lore come from the matching configured lock type. Dropped keys glow when
 * {@code lockedblocks.glowingKeys} is enabled.
 */
public class ItemLockKey extends Item {

    public ItemLockKey() {
        this.func_77625_d(16);
        this.func_77637_a(CreativeTabs.field_78026_f);
    }

    /** The lock id carried by a key stack, or "" if it has none. */
    public static String getLockId(ItemStack stack) {
        // A stack without any tag has no lock id, and callers treat "" as having no lock type.
        NBTTagCompound tag = stack.func_77978_p();
        return tag == null ? "" : tag.func_74779_i("LockId");
    }

    /** A key stack carrying the given lock id. */
    public static ItemStack createStack(Item key, String lockId) {
        ItemStack stack = new ItemStack(key);
        // Written under the same "LockId" key that getLockId reads.
        stack.func_77983_a("LockId", new NBTTagString(lockId));
        return stack;
    }

    /** The lock type's color, or white when unknown. */
    public static int getColor(String lockId) {
        LockedBlockConfig.LockType type = ForgeConfigHandler.lockedblocks.getLockType(lockId);
        // Ids with no configured lock type fall back to white.
        return type == null ? 0xFFFFFF : type.color;
    }

    @Override
    public String func_77653_i(ItemStack stack) {
        return ItemLockKey.displayName(getLockId(stack),
                "fendalin.lock.key_name", super.func_77653_i(stack));
    }

    @Override
    public boolean onEntityItemUpdate(EntityItem entityItem) {
        if (entityItem.field_70170_p.field_72995_K) {
            return false;
        }
        // Glow while on the ground, following the config.
        if (entityItem.func_184202_aL() != ForgeConfigHandler.lockedblocks.glowingKeys) {
            entityItem.func_184195_f(ForgeConfigHandler.lockedblocks.glowingKeys);
        }
        // Dropped keys take no damage.
        if (!entityItem.func_190530_aW()) {
            entityItem.func_184224_h(true);
        }
        // Don't let the key keep burning.
        if (entityItem.func_70027_ad()) {
            entityItem.func_70066_B();
        }
        // Returning false lets the normal dropped-item update run after these changes.
        return false;
    }

    @SideOnly(Side.CLIENT)
    @Override
    public void func_77624_a(ItemStack stack, @Nullable World world, List<String> tooltip,
                               ITooltipFlag flag) {
        // Unknown lock ids get no lore, but the source line is always added.
        LockedBlockConfig.LockType type = ForgeConfigHandler.lockedblocks.getLockType(getLockId(stack));
        if (type != null) {
            tooltip.addAll(type.keyLore);
        }
        tooltip.add(I18n.func_74838_a("fendalin.lock.key_source"));
    }

    @Override
    public void func_150895_a(CreativeTabs tab, NonNullList<ItemStack> items) {
        if (!this.func_194125_a(tab)) {
            return;
        }
        // One key per configured lock type, with no keyless entry, so an empty config shows no
        // keys.
        for (LockedBlockConfig.LockType type : ForgeConfigHandler.lockedblocks.getLockTypes()) {
            items.add(ItemLockKey.createStack(this, type.id));
        }
    }

    /**
     * Shared name formatting. A lock type with no custom {@code name} gets its lock id
     * title-cased; an empty lock id keeps the fallback name.
     */
    static String displayName(String lockId, String translationKey, String fallback) {
        if (lockId.isEmpty()) {
            return fallback;
        }
        LockedBlockConfig.LockType type = ForgeConfigHandler.lockedblocks.getLockType(lockId);
        // An id with no configured type, or a type with an empty name, is title-cased: "iron_gate
        // door" gives "Iron Gate Door".
        String name = (type != null && !type.name.isEmpty()) ? type.name : ItemLockKey.prettify(lockId);
        return I18n.func_74837_a(translationKey, name);
    }

    /** Upper-cases the first letter of each word, splitting on {@code _} and space. */
    private static String prettify(String id) {
        StringBuilder sb = new StringBuilder();
        // Runs of separators and a leading separator yield empty words, which are skipped:
        // "__a__b" gives "A B". Only each first letter changes; the rest keeps its case.
        for (String word : id.split("[_ ]")) {
            if (word.isEmpty()) {
                continue;
            }
            if (sb.length() > 0) {
                sb.append(' ');
            }
            sb.append(Character.toUpperCase(word.charAt(0))).append(word.substring(1));
        }
        return sb.toString();
    }

    /**
     * ItemBlock for {@link BlockLocked}. Names the item after the lock id in its
     * {@code BlockEntityTag} and lists every configured lock type in the creative tab.
     */
    public static class ItemBlockLocked extends ItemBlock {

        public ItemBlockLocked(BlockLocked block) {
            super(block);
        }

        /** The lock id carried by a Lock stack, or "" if none is set. */
        public static String getLockId(ItemStack stack) {
            // Locks keep the id inside the BlockEntityTag compound, not at the top level as keys
            // do. A missing compound means "".
            NBTTagCompound tag = stack.func_179543_a("BlockEntityTag");
            return tag == null ? "" : tag.func_74779_i("LockId");
        }

        @Override
        public String func_77653_i(ItemStack stack) {
            return ItemLockKey.displayName(getLockId(stack),
                    "fendalin.lock.lock_name", super.func_77653_i(stack));
        }

        @SideOnly(Side.CLIENT)
        @Override
        public void func_77624_a(ItemStack stack, @Nullable World world, List<String> tooltip,
                                   ITooltipFlag flag) {
            LockedBlockConfig.LockType type = ForgeConfigHandler.lockedblocks.getLockType(getLockId(stack));
            if (type != null) {
                // Unknown lock ids add nothing to the tooltip.
                tooltip.addAll(type.lockLore);
            }
        }

        @Override
        public void func_150895_a(CreativeTabs tab, NonNullList<ItemStack> items) {
            if (!this.func_194125_a(tab)) {
                return;
            }
            items.add(new ItemStack(this)); // plain "Lock" (empty lock id)
            for (LockedBlockConfig.LockType type : ForgeConfigHandler.lockedblocks.getLockTypes()) {
                // The cast relies on the constructor accepting only a BlockLocked.
                items.add(((BlockLocked) this.field_150939_a).createStack(type.id));
            }
        }
    }
}
