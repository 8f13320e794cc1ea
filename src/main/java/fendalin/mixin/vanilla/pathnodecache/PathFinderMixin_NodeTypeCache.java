/*
 * Opens a node-type cache scope on the finder's node processor for the length of one findPath
 * call, so repeated node type lookups during a single search can be answered from the cache.
 * Processors without IPathNodeTypeCache run the search unwrapped.
 */
package fendalin.mixin.vanilla.pathnodecache;

import com.llamalad7.mixinextras.injector.wrapmethod.WrapMethod;
import com.llamalad7.mixinextras.injector.wrapoperation.Operation;

import fendalin.util.IPathNodeTypeCache;

import net.minecraft.entity.EntityLiving;
import net.minecraft.pathfinding.NodeProcessor;
import net.minecraft.pathfinding.Path;
import net.minecraft.pathfinding.PathFinder;
import net.minecraft.world.IBlockAccess;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;

/**
 * Scopes node type caching around {@link PathFinder#findPath}.
 */
@Mixin(PathFinder.class)
public abstract class PathFinderMixin_NodeTypeCache {

	@Shadow
	@Final
	private NodeProcessor field_176190_c;

	@WrapMethod(method = "findPath(Lnet/minecraft/world/IBlockAccess;Lnet/minecraft/entity/EntityLiving;DDDF)Lnet/minecraft/pathfinding/Path;")
	private Path fendalin$cacheDuringSearch(
			IBlockAccess blockAccess, EntityLiving entity, double targetX, double targetY, double targetZ,
			float maxDistance, Operation<Path> original) {
		// Any other processor gets the plain search with no scope opened.
		if (!(field_176190_c instanceof IPathNodeTypeCache)) {
			return original.call(blockAccess, entity, targetX, targetY, targetZ, maxDistance);
		}

		IPathNodeTypeCache cache = (IPathNodeTypeCache) field_176190_c;
		cache.fendalin$beginNodeCache();
		try {
			return original.call(blockAccess, entity, targetX, targetY, targetZ, maxDistance);
		} finally {
			// This runs in finally so that a search that throws still closes its scope. Otherwise
			// the depth count would stay raised and the cache would stay open for later calls.
			cache.fendalin$endNodeCache();
		}
	}
}
