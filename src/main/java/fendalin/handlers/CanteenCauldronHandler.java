/*
 * Lets a sneaking player pour one dose from a non-empty canteen into an Inspirations cauldron tile
 * entity, raising its fluid level by one. Purified canteens pour SDFluids.purifiedWater and all
 * others pour vanilla water. The pour is refused when the cauldron is at the registry maximum or
 * holds a different fluid. State changes happen only when field_72995_K is false, but the event is
 * cancelled with SUCCESS on both sides, so the normal block interaction does not also run.
 */
package fendalin.handlers;

import com.charles445.simpledifficulty.api.SDFluids;
import com.charles445.simpledifficulty.api.item.IItemCanteen;
import com.charles445.simpledifficulty.api.thirst.ThirstEnum;

import knightminer.inspirations.library.InspirationsRegistry;
import knightminer.inspirations.library.recipe.cauldron.ICauldronRecipe;
import knightminer.inspirations.recipes.tileentity.TileCauldron;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.SoundEvents;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.EnumActionResult;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.fluids.Fluid;
import net.minecraftforge.fluids.FluidRegistry;
import net.minecraftforge.fml.common.eventhandler.EventPriority;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;

public class CanteenCauldronHandler {

	/**
	 * HIGH priority lets this cancel the event before normal-priority listeners see it.
	 */
	@SubscribeEvent(priority = EventPriority.HIGH)
	public static void onRightClickBlock(PlayerInteractEvent.RightClickBlock event) {
		// Not sneaking
		EntityPlayer player = event.getEntityPlayer();
		if (!player.func_70093_af()) {
			return;
		}
		// Not a canteen
		ItemStack stack = event.getItemStack();
		if (!(stack.func_77973_b() instanceof IItemCanteen)) {
			return;
		}
		IItemCanteen canteen = ((IItemCanteen) stack.func_77973_b());
		// Empty canteen
		if (canteen.isCanteenEmpty(stack)) {
			return;
		}
		// Not a cauldron
		World world = event.getWorld();
		BlockPos pos = event.getPos();
		TileEntity te = world.func_175625_s(pos);
		if (!(te instanceof TileCauldron)) {
			return;
		}
		TileCauldron cauldron = (TileCauldron) te;
		// Determine which fluid needs to be added
		Fluid fluid = canteen.getThirstEnum(stack) == ThirstEnum.PURIFIED ? SDFluids.purifiedWater : FluidRegistry.WATER;
		// If the chosen fluid field is null, the event is left untouched and is not cancelled.
		if (fluid == null) {
			return;
		}
		// Already full
		int level = cauldron.getFluidLevel();
		if (level >= InspirationsRegistry.getCauldronMax()) {
			return;
		}
		// Different fluid
		if (level > 0 && cauldron.getState().getFluid() != fluid) {
			return;
		}
		// If all good, add water to the cauldron
		if (!world.field_72995_K) {
			cauldron.setState(ICauldronRecipe.CauldronState.fluid(fluid), true);
			// For example, level 1 becomes 2; the earlier max check keeps this within the registry
			// limit.
			cauldron.setFluidLevel(level + 1);
			
			// A dose is taken only when field_75098_d on the player's capabilities is false.
			if (!player.field_71075_bZ.field_75098_d) {
				canteen.removeDose(stack);
			}

			world.func_184133_a(null, pos, SoundEvents.field_187624_K, SoundCategory.BLOCKS, 0.6F, 1.2F);
		}
		// Cancelling on both sides keeps them in agreement.
		event.setCanceled(true);
		event.setCancellationResult(EnumActionResult.SUCCESS);
	}
}
