/*
 * Sends OTG's teleport command through the biome-search handler first. The injection runs at the
 * start of the command method. When the handler reports that it handled the arguments, the command
 * ends there with success. Otherwise OTG's own code runs unchanged.
 */
package fendalin.mixin.otg;

import com.pg85.otg.forge.commands.BaseCommand;
import com.pg85.otg.forge.commands.TPCommand;

import fendalin.handlers.OTGBiomeSearchHandler;

import java.util.List;

import net.minecraft.command.ICommandSender;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/**
 * Hands {@code /otg tp} to {@link OTGBiomeSearchHandler}, and leaves it to OTG's own teleport when
 * the handler does not take it.
 */
@Mixin(value = TPCommand.class, remap = false)
public abstract class TPCommandBiomeSearchMixin {

	@Inject(method = "onCommand", at = @At("HEAD"), cancellable = true)
	private void fendalin$biomeSearch(ICommandSender sender, List<String> args, CallbackInfoReturnable<Boolean> cir) {
		// The cast goes through Object because the mixin class is not a BaseCommand at compile
		// time; at run time this is the TPCommand instance. Setting a return value on a
		// cancellable callback skips the rest of the original method.
		if (OTGBiomeSearchHandler.onTpCommand((BaseCommand) (Object) this, sender, args)) {
			cir.setReturnValue(true);
		}
	}
}
