package fendalin.mixin.vanilla.pathnodecache;

import com.llamalad7.mixinextras.injector.wrapmethod.WrapMethod;
import com.llamalad7.mixinextras.injector.wrapoperation.Operation;

import fendalin.util.IPathNodeTypeCache;

import it.unimi.dsi.fastutil.longs.Long2ObjectOpenHashMap;

import net.minecraft.entity.EntityLiving;
import net.minecraft.pathfinding.PathNodeType;
import net.minecraft.pathfinding.WalkNodeProcessor;
import net.minecraft.world.IBlockAccess;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.Unique;

/**
 * Caches getPathNodeType results by block position inside begin/end scopes. Each scope is bound to
 * the first world access and entity it sees.
 */
@Mixin(WalkNodeProcessor.class)
public abstract class WalkNodeProcessorMixin_NodeTypeCache implements IPathNodeTypeCache {

	@Shadow(remap = false)
	protected EntityLiving currentEntity;

	// how deep the nested begin/end is. outermost endNodeCache clears, inner ones do nothing.
	@Unique
	private int fendalin$cacheDepth;

	// the world access the active cache is keyed against. calls with another access bypass the cache.
	@Unique
	private IBlockAccess fendalin$cacheAccess;

	// the entity the active cache is keyed against. calls with another entity bypass the cache.
	@Unique
	private EntityLiving fendalin$cacheEntity;

	// entity-specific results (these can depend on the entity, so only use while there's a matching entity context)
	@Unique
	private Long2ObjectOpenHashMap<PathNodeType> fendalin$cacheWithEntity;

	// results looked up without an entity
	@Unique
	private Long2ObjectOpenHashMap<PathNodeType> fendalin$cacheNoEntity;

	/**
	 * Only the outermost begin resets the bindings. A begin inside an open scope keeps the access
	 * and entity already bound.
	 */
	@Override
	public void fendalin$beginNodeCache() {
		// only the outermost begin actually active. nested ones just increase count.
		if (fendalin$cacheDepth++ == 0) {
			// Both maps are created together, so checking one of them is enough.
			if (fendalin$cacheWithEntity == null) {
				// preallocate slots so it's less likely to rehash
				fendalin$cacheWithEntity = new Long2ObjectOpenHashMap<>(1024 >> 1);
				fendalin$cacheNoEntity = new Long2ObjectOpenHashMap<>(1024 >> 4);
			}
			// the access and entity are bound again on first lookup
			fendalin$cacheAccess = null;
			fendalin$cacheEntity = null;
		}
	}

	@Override
	public void fendalin$endNodeCache() {
		// The depth > 0 check turns an unmatched end into a no-op instead of letting the count go
		// negative.
		if (fendalin$cacheDepth > 0 && --fendalin$cacheDepth == 0) {
			// clear references for gc (if those are the only strong reference to the instances)
			fendalin$cacheAccess = null;
			fendalin$cacheEntity = null;
			// Emptied so no result carries into the next scope. Trimmed back to the starting size
			// so one large search doesn't keep a big table.
			fendalin$cacheWithEntity.clear();
			fendalin$cacheWithEntity.trim(1024 >> 1);
			fendalin$cacheNoEntity.clear();
			fendalin$cacheNoEntity.trim(1024 >> 4);
		}
	}

	// cache the result of getPathNodeType while a cache scope is open; null results are not cached
	@WrapMethod(method = "getPathNodeType(Lnet/minecraft/world/IBlockAccess;III)Lnet/minecraft/pathfinding/PathNodeType;")
	private PathNodeType fendalin$cachedNodeType(IBlockAccess blockAccess, int x, int y, int z, Operation<PathNodeType> original) {
		// ignore if used when no cache scope is open
		if (fendalin$cacheDepth == 0) {
			return original.call(blockAccess, x, y, z);
		}

		// the data is only reusable while we're asked about the same world access
		if (fendalin$cacheAccess == null) {
			fendalin$cacheAccess = blockAccess;
		} else if (fendalin$cacheAccess != blockAccess) {
			return original.call(blockAccess, x, y, z);
		}

		Long2ObjectOpenHashMap<PathNodeType> cache;

		// without an entity the entity-free cache is used. with an entity, the first one seen
		// in this scope is bound to the cache and calls for any other entity bypass it.
		if (currentEntity == null) {
			cache = fendalin$cacheNoEntity;
		} else {
			if (fendalin$cacheEntity == null) {
				fendalin$cacheEntity = currentEntity;
			} else if (fendalin$cacheEntity != currentEntity) {
				return original.call(blockAccess, x, y, z);
			}
			cache = fendalin$cacheWithEntity;
		}

		// pack x (26 bits), y (12 bits) and z (26 bits) into one key
		long key = (x & 0x03FF_FFFFL) << 38 | (y & 0x0FFFL) << 26 | (z & 0x03FF_FFFFL);
		// Example: x=1, y=2, z=3 gives (1<<38)|(2<<26)|3. A negative value wraps within its field,
		// so y=-1 fills all 12 y bits.
		PathNodeType value = cache.get(key);
		// Null also means not cached yet, so a position that yields null is computed again on
		// every call.
		if (value == null) {
			value = original.call(blockAccess, x, y, z);
			if (value != null)
				cache.put(key, value);
		}
		return value;
	}
}
