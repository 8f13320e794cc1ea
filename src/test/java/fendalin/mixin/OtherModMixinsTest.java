/*
 * Tests behaviour added to several other mods loaded with the game. It covers which late mixin
 * configs are queued, how parasites detect invisible players, crossbows loaded by mobs, race
 * crouch height, cauldrons filling canteens and per-metadata orb names. Most tests share the
 * server's overworld. Some change shared state such as the loaded-mod set, a config field or the
 * translation map, and each restores it in a finally block so test order does not matter.
 */
package fendalin.mixin;

import static org.junit.jupiter.api.Assertions.*;

import com.charles445.simpledifficulty.api.SDFluids;
import com.charles445.simpledifficulty.api.item.IItemCanteen;
import com.charles445.simpledifficulty.api.thirst.ThirstEnum;
import com.charles445.simpledifficulty.compat.mod.InspirationsHandler;
import com.dhanantry.scapeandrunparasites.entity.ai.EntityAINearestAttackableTargetStatus;
import com.dhanantry.scapeandrunparasites.entity.ai.misc.EntityParasiteBase;
import com.oblivioussp.spartanweaponry.init.EnchantmentRegistrySW;
import com.oblivioussp.spartanweaponry.init.SoundRegistry;
import com.oblivioussp.spartanweaponry.item.ItemCrossbow;

import fendalin.config.ForgeConfigHandler;

import knightminer.inspirations.library.recipe.cauldron.ICauldronRecipe.CauldronState;

import net.minecraft.enchantment.Enchantment;
import net.minecraft.entity.monster.EntityCreeper;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.inventory.EntityEquipmentSlot;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;
import net.minecraft.util.text.translation.I18n;
import net.minecraft.world.WorldServer;
import net.minecraftforge.fluids.Fluid;
import net.minecraftforge.fluids.FluidRegistry;
import net.minecraftforge.fml.common.FMLCommonHandler;
import net.minecraftforge.fml.common.Loader;
import net.minecraftforge.fml.relauncher.FMLLaunchHandler;

import noppes.vc.items.ItemOrb;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import xzeroair.trinkets.races.EntityRacePropertiesHandler;

class OtherModMixinsTest
{
    @BeforeAll
    static void start() throws Exception
    {
        FMLLaunchHandler.start();
    }

    /**
     * Dimension 0 of the running server; entities added to it stay there unless a test removes
     * them.
     */
    private static WorldServer world()
    {
        return FMLCommonHandler.instance().getMinecraftServerInstance().func_71218_a(0);
    }

    @Test
    void lateConfigsAreQueuedOnlyWithTheirMod()
    {
        FendaLinMixinLoader loader = new FendaLinMixinLoader();
        // Six late configs in total; shouldMixinConfigQueue decides per config from whether its
        // mod is loaded.
        assertEquals(6, loader.getMixinConfigs().size());
        // Removing "xat" from the loaded set makes its config refused, while the "vc" config,
        // whose mod stays loaded, is still queued; the id is put back in finally.
        Loader.LOADED_MODS.remove("xat");
        try
        {
            assertFalse(loader.shouldMixinConfigQueue("mixins.fendalin.xat.json"));
            assertTrue(loader.shouldMixinConfigQueue("mixins.fendalin.vc.json"));
        }
        finally
        {
            Loader.LOADED_MODS.add("xat");
        }
    }

    @Test
    void parasitesSeeInvisiblePlayersByTheirArmour()
    {
        WorldServer world = world();
        EntityParasiteBase parasite = new EntityParasiteBase(world);
        // Parasite and player share y 64 and z 0, so their distance is just the x difference from
        // 5000; the task's range is 16.
        parasite.func_70107_b(5000, 64, 0);
        EntityPlayerMP player = new EntityPlayerMP(world, "Invisible");
        player.func_82142_c(true);
        world.func_72838_d(player);
        EntityAINearestAttackableTargetStatus task = new EntityAINearestAttackableTargetStatus(parasite, 16);
        // Saved so finally can restore it after the test sets it to -1.
        double floor = ForgeConfigHandler.srparasites.invisibleDetectionFloor;
        try
        {
            player.func_70107_b(5003, 64, 0);
            // Within range at 3 blocks, outside it at 4.
            assertTrue(task.func_75250_a(), "16 * 0.2 = 3.2 without armour");
            player.func_70107_b(5004, 64, 0);
            assertFalse(task.func_75250_a());
            // Any item in two of the four armour slots counts as half armour. That gives 9.6, so
            // the player at 9.5 blocks is just inside.
            player.func_184201_a(EntityEquipmentSlot.HEAD, new ItemStack(new Item()));
            player.func_184201_a(EntityEquipmentSlot.CHEST, new ItemStack(new Item()));
            player.func_70107_b(5009.5, 64, 0);
            assertTrue(task.func_75250_a(), "16 * (0.2 + 0.8 * 0.5) = 9.6 with half armour");
            // The range works out as 16 × (floor + (1 − floor) × armour fraction). With the floor
            // clamped to 0 and half armour this is 16 × 0.5 = 8, so 8.5 blocks is outside.
            ForgeConfigHandler.srparasites.invisibleDetectionFloor = -1;
            player.func_70107_b(5008.5, 64, 0);
            assertFalse(task.func_75250_a(), "a negative floor counts as 0: 8 blocks");
            player.func_82142_c(false);
            // At 15 blocks, inside the full 16.
            player.func_70107_b(5015, 64, 0);
            assertTrue(task.func_75250_a(), "visible players keep the whole range");
        }
        finally
        {
            ForgeConfigHandler.srparasites.invisibleDetectionFloor = floor;
            world.field_73010_i.remove(player);
            world.field_72996_f.remove(player);
        }
    }

    /**
     * Builds a crossbow stack with an empty tag, optionally writing the spreadshot enchantment at
     * level 1 straight into the "ench" list by numeric id.
     */
    private static ItemStack crossbow(ItemCrossbow item, boolean spreadshot)
    {
        ItemStack stack = new ItemStack(item);
        stack.func_77982_d(new NBTTagCompound());
        if (spreadshot)
        {
            NBTTagCompound ench = new NBTTagCompound();
            ench.func_74777_a("id", (short) Enchantment.func_185258_b(EnchantmentRegistrySW.CROSSBOW_SPREADSHOT));
            ench.func_74777_a("lvl", (short) 1);
            NBTTagList list = new NBTTagList();
            list.func_74742_a(ench);
            stack.func_77978_p().func_74782_a("ench", list);
        }
        return stack;
    }

    @Test
    void mobsLoadSpartanCrossbows()
    {
        WorldServer world = world();
        ItemCrossbow item = new ItemCrossbow("crossbow_test");
        EntityCreeper mob = new EntityCreeper(world);
        ItemStack plain = crossbow(item, false), spread = crossbow(item, true), players = crossbow(item, false);
        // Cleared so the counts below see only sounds played by this test.
        world.sounds.clear();
        // Both mob-held crossbows get loaded: the plain one holds 1 ammo, the spreadshot one 3,
        // and each plays the load sound once.
        item.func_77654_b(plain, world, mob);
        item.func_77654_b(spread, world, mob);
        assertTrue(plain.func_77978_p().func_74767_n("isLoaded"));
        assertEquals(1, plain.func_77978_p().func_74775_l("ammoStack").func_74762_e("Count"));
        assertEquals(3, spread.func_77978_p().func_74775_l("ammoStack").func_74762_e("Count"));
        assertEquals(2, world.sounds.stream().filter(s -> s == SoundRegistry.CROSSBOW_LOAD).count());

        // The same call from a player changes nothing; the tag stays empty, so mob loading is not
        // applied to players.
        item.func_77654_b(players, world, new EntityPlayerMP(world, "Archer"));
        assertTrue(players.func_77978_p().func_150296_c().isEmpty());
        item.func_77654_b(spread, world, mob);
        // The count of 2 covers every sound, so reloading the spread crossbow plays nothing at
        // all.
        assertEquals(2, world.sounds.size(), "a loaded crossbow is not loaded again");
    }

    @Test
    void tallRacesCrouchAtTheConfiguredHeight()
    {
        EntityPlayerMP player = new EntityPlayerMP(world(), "Titan");
        player.func_70095_a(true);
        // With the player crouching, a base height of 2.0 is scaled by 0.85 and 1.8 by 0.92, so
        // the two heights get different crouch factors.
        assertEquals(2.0F * 0.85F, new EntityRacePropertiesHandler(player, 2.0F).getAdjustedHeight());
        assertEquals(1.8F * 0.92F, new EntityRacePropertiesHandler(player, 1.8F).getAdjustedHeight());
    }

    /**
     * Minimal canteen that keeps doses and water type in the stack tag. The maximum is fixed at 3
     * and removeDose does nothing, because the recipe tests only fill.
     */
    static class Canteen extends Item implements IItemCanteen
    {
        public int getDoses(ItemStack stack)
        {
            // No tag counts as zero doses, which makes a fresh stack an empty canteen.
            return stack.func_77978_p() == null ? 0 : stack.func_77978_p().func_74762_e("Doses");
        }

        public int getMaxDoses(ItemStack stack)
        {
            return 3;
        }

        public void setDoses(ItemStack stack, ThirstEnum thirstEnum, int amount)
        {
            if (stack.func_77978_p() == null) stack.func_77982_d(new NBTTagCompound());
            stack.func_77978_p().func_74768_a("Doses", amount);
            // Type stores the enum ordinal that getThirstEnum reads back; that method needs a tag,
            // so it only works after a dose has been set.
            stack.func_77978_p().func_74768_a("Type", thirstEnum.ordinal());
        }

        public void removeDose(ItemStack stack)
        {
        }

        public boolean tryAddDose(ItemStack stack, ThirstEnum thirstEnum)
        {
            setDoses(stack, thirstEnum, getMaxDoses(stack));
            return true;
        }

        public ThirstEnum getThirstEnum(ItemStack stack)
        {
            return ThirstEnum.values()[stack.func_77978_p().func_74762_e("Type")];
        }

        public boolean isCanteenEmpty(ItemStack stack)
        {
            return getDoses(stack) == 0;
        }
    }

    @Test
    void cauldronsFillCanteensOneDoseAtATime()
    {
        Canteen canteen = new Canteen();
        InspirationsHandler.CanteenRecipe recipe = new InspirationsHandler.CanteenRecipe();
        Fluid water = FluidRegistry.WATER, purified = SDFluids.purifiedWater;
        ItemStack stack = new ItemStack(canteen), pure = new ItemStack(canteen);
        // A successful match also performs the fill: one dose of plain water from a cauldron at
        // level 3.
        assertTrue(recipe.matches(stack, false, 3, CauldronState.fluid(water)));
        assertEquals(1, canteen.getDoses(stack));
        assertTrue(recipe.matches(pure, false, 3, CauldronState.fluid(purified)));
        assertEquals(ThirstEnum.PURIFIED, canteen.getThirstEnum(pure));
        // Mismatched water types are refused in both directions and leave the dose counts
        // unchanged.
        assertFalse(recipe.matches(stack, false, 3, CauldronState.fluid(purified)));
        assertFalse(recipe.matches(pure, false, 3, CauldronState.fluid(water)));
        assertEquals(1, canteen.getDoses(stack), "water types never mix");
        assertEquals(1, canteen.getDoses(pure));
        // Levels 2 and 1 each add one more dose, reaching the maximum of 3. After that the next
        // match fails even though the cauldron still holds water.
        assertTrue(recipe.matches(stack, false, 2, CauldronState.fluid(water)));
        assertTrue(recipe.matches(stack, false, 1, CauldronState.fluid(water)));
        assertFalse(recipe.matches(stack, false, 1, CauldronState.fluid(water)), "full");
        assertEquals(3, canteen.getDoses(stack));
    }

    @Test
    void orbsGetANamePerMetadata()
    {
        ItemOrb orb = new ItemOrb();
        orb.func_77655_b("orb");
        // The translation key ends with the unlocalised name and the metadata. It is put into the
        // global map and removed again in finally.
        I18n.TRANSLATIONS.put("rldregora.variedcommodities:orb:3.name", " Orb of Embers ");
        try
        {
            // The translated name has its surrounding spaces trimmed; metadata 4 has no entry and
            // falls back to the raw key.
            assertEquals("Orb of Embers", new ItemStack(orb, 1, 3).func_82833_r());
            assertEquals("item.orb.name", new ItemStack(orb, 1, 4).func_82833_r());
        }
        finally
        {
            I18n.TRANSLATIONS.remove("rldregora.variedcommodities:orb:3.name");
        }
    }
}
