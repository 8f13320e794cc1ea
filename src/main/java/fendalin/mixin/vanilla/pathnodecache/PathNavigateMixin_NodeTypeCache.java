/*
 * Wraps pathFollow in a node-type cache scope on the navigator's node processor, using the same
 * begin/end pairing as the path finder wrapper.
 */
package fendalin.mixin.vanilla.pathnodecache;

import com.llamalad7.mixinextras.injector.wrapmethod.WrapMethod;
import com.llamalad7.mixinextras.injector.wrapoperation.Operation;

import fendalin.util.IPathNodeTypeCache;

import net.minecraft.pathfinding.NodeProcessor;
import net.minecraft.pathfinding.PathNavigate;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;

/**
 * Scopes node type caching around {@link PathNavigate#pathFollow()}.
 */
@Mixin(PathNavigate.class)
public abstract class PathNavigateMixin_NodeTypeCache {

	@Shadow
	protected NodeProcessor field_179695_a;

	@WrapMethod(method = "pathFollow")
	private void fendalin$cacheDuringPathFollow(Operation<Void> original) {
		// The field is read once into a local, so the same processor receives both the begin and
		// the end call even if the field is reassigned during pathFollow.
		NodeProcessor nodeProcessor = field_179695_a;
		if (!(nodeProcessor instanceof IPathNodeTypeCache)) {
			original.call();
			return;
		}

		IPathNodeTypeCache cache = (IPathNodeTypeCache) nodeProcessor;
		cache.fendalin$beginNodeCache();
		try {
			original.call();
		} finally {
			cache.fendalin$endNodeCache();
		}
	}
}
