/*
 * Checks the handler that lets a right-click with a canteen pour one dose into a cauldron. Each
 * test places a TileCauldron in the shared world(), equips a fake canteen and posts a
 * RightClickBlock event on the Forge bus. It then reads whether the event was cancelled, the
 * cauldron's level and fluid, and the canteen's dose count. The fake keeps its dose count in the
 * Item, so assertions read it straight from the canteen object. FMLLaunchHandler.start must run
 * before any world, player or tile entity is built.
 */
package fendalin.handlers;

import static fendalin.handlers.TestWorld.world;
import static org.junit.jupiter.api.Assertions.*;

import com.charles445.simpledifficulty.api.SDFluids;
import com.charles445.simpledifficulty.api.item.IItemCanteen;
import com.charles445.simpledifficulty.api.thirst.ThirstEnum;

import knightminer.inspirations.recipes.tileentity.TileCauldron;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.inventory.EntityEquipmentSlot;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumActionResult;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.math.BlockPos;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.fluids.FluidRegistry;
import net.minecraftforge.fml.relauncher.FMLLaunchHandler;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class CanteenCauldronHandlerTest
{
    /** Simple Difficulty's canteen, holding its doses itself. */
    static class Canteen extends Item implements IItemCanteen
    {
        final ThirstEnum type;
        /**
         * Shared by every stack made from this item, because getDoses ignores its stack argument.
         * Only removeDose lowers it, so a pour shows as this field dropping by one.
         */
        int doses;

        Canteen(ThirstEnum type, int doses)
        {
            this.type = type;
            this.doses = doses;
        }

        public int getDoses(ItemStack stack) { return doses; }
        /**
         * The maximum is fixed at 3, whatever doses starts at.
         */
        public int getMaxDoses(ItemStack stack) { return 3; }
        /**
         * setDoses and tryAddDose change nothing, so removeDose is the only way the count moves.
         */
        public void setDoses(ItemStack stack, ThirstEnum type, int amount) { }
        public void removeDose(ItemStack stack) { doses--; }
        public boolean tryAddDose(ItemStack stack, ThirstEnum type) { return false; }
        public ThirstEnum getThirstEnum(ItemStack stack) { return type; }
        public boolean isCanteenEmpty(ItemStack stack) { return doses <= 0; }
    }

    @BeforeAll
    static void start() throws Exception
    {
        FMLLaunchHandler.start();
    }

    /**
     * Puts a fresh tile entity at pos in the shared world and returns it, so the test can read or
     * set its level directly.
     */
    private static TileCauldron cauldron(BlockPos pos)
    {
        TileCauldron cauldron = new TileCauldron();
        world().func_175690_a(pos, cauldron);
        return cauldron;
    }

    /**
     * Each call equips a new stack of the given canteen, so the shared doses field carries over
     * between clicks with the same canteen. The event is posted with face UP and a null hit
     * vector, then returned so the test can see whether a handler cancelled it.
     */
    private static PlayerInteractEvent.RightClickBlock click(EntityPlayerMP player, Canteen canteen, BlockPos pos)
    {
        player.func_184201_a(EntityEquipmentSlot.MAINHAND, new ItemStack(canteen));
        PlayerInteractEvent.RightClickBlock event = new PlayerInteractEvent.RightClickBlock(player, EnumHand.MAIN_HAND, pos, EnumFacing.UP, null);
        MinecraftForge.EVENT_BUS.post(event);
        return event;
    }

    @Test
    void sneakingPoursOneDoseIntoTheCauldron()
    {
        EntityPlayerMP player = new EntityPlayerMP(world(), "Drinker");
        // func_70095_a(true) is applied before the first click here; the other test shows that a
        // click before this call is not cancelled ("not sneaking").
        player.func_70095_a(true);
        Canteen water = new Canteen(ThirstEnum.NORMAL, 3);
        // Each test works at its own x range in the shared world; the second cauldron here sits
        // two blocks east, at 9002.
        BlockPos pos = new BlockPos(9000, 64, 0);
        TileCauldron cauldron = cauldron(pos);
        PlayerInteractEvent.RightClickBlock event = click(player, water, pos);
        // One pour: the event is cancelled with SUCCESS, the fresh cauldron ends at level 1 of
        // FluidRegistry.WATER, and the canteen drops from 3 doses to 2.
        assertTrue(event.isCanceled());
        assertEquals(EnumActionResult.SUCCESS, event.getCancellationResult());
        assertEquals(1, cauldron.getFluidLevel());
        assertSame(FluidRegistry.WATER, cauldron.getState().getFluid());
        assertEquals(2, water.doses);

        Canteen purified = new Canteen(ThirstEnum.PURIFIED, 1);
        TileCauldron clean = cauldron(pos.func_177982_a(2, 0, 0));
        // The flag that the assertion message calls creative is set before the purified pour, so
        // the dose count stays at 1 while the cauldron still fills.
        player.field_71075_bZ.field_75098_d = true;
        click(player, purified, pos.func_177982_a(2, 0, 0));
        // The canteen's thirst type picks the fluid: PURIFIED gives purifiedWater, while NORMAL
        // gave FluidRegistry.WATER above.
        assertSame(SDFluids.purifiedWater, clean.getState().getFluid());
        assertEquals(1, clean.getFluidLevel());
        assertEquals(1, purified.doses, "creative keeps the dose");
    }

    @Test
    void nothingIsPouredWithoutSneakingADoseRoomOrTheSameFluid()
    {
        EntityPlayerMP player = new EntityPlayerMP(world(), "Clumsy");
        BlockPos pos = new BlockPos(9004, 64, 0);
        TileCauldron cauldron = cauldron(pos);
        Canteen water = new Canteen(ThirstEnum.NORMAL, 2);
        // Checked before func_70095_a(true) is applied below.
        assertFalse(click(player, water, pos).isCanceled(), "not sneaking");
        player.func_70095_a(true);
        // Only 9004 got a tile entity, so a click at 9006 finds no cauldron.
        assertFalse(click(player, water, new BlockPos(9006, 64, 0)).isCanceled(), "no cauldron");
        // Level 1 is set without naming a fluid; a PURIFIED canteen is then refused, which the
        // test labels "other fluid".
        cauldron.setFluidLevel(1);
        assertFalse(click(player, new Canteen(ThirstEnum.PURIFIED, 2), pos).isCanceled(), "other fluid");
        cauldron.setFluidLevel(3);
        // At level 3 the pour is refused as full. The dose count stays at 2 and the level at 3,
        // showing that none of the refused clicks removed a dose or added fluid.
        assertFalse(click(player, water, pos).isCanceled(), "full");
        assertEquals(2, water.doses);
        assertEquals(3, cauldron.getFluidLevel());
    }
}
