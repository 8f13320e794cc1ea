package fendalin.util;

import fendalin.FendaLin;

import it.unimi.dsi.fastutil.longs.Long2ObjectMap;

import java.lang.reflect.Field;

import javax.annotation.Nullable;

import net.minecraft.world.gen.structure.MapGenStructure;
import net.minecraft.world.gen.structure.StructureStart;
import net.minecraftforge.fml.common.ObfuscationReflectionHelper;

/**
 * Reflective access to MapGenStructure#structureMap, the table of generated
 * structure starts indexed by chunk.
 */
public final class StructureStarts {

	/**
	 * Looked up once when the class loads. A null here makes every later get return null instead
	 * of throwing.
	 */
	@Nullable
	private static final Field STRUCTURE_MAP = find();

	@Nullable
	private static Field find() {
		try {
			return ObfuscationReflectionHelper.findField(MapGenStructure.class, "field_75053_d");
		} catch (Exception e) {
			FendaLin.LOGGER.error("Could not access MapGenStructure#structureMap, OTG won't avoid strongholds", e);
			return null;
		}
	}

	/**
	 * @return the generated structures indexed by chunk, or {@code null} when
	 *         it cannot be accessed.
	 */
	@SuppressWarnings("unchecked")
	@Nullable
	public static Long2ObjectMap<StructureStart> get(MapGenStructure gen) {
		if (STRUCTURE_MAP == null || gen == null) return null;
		try {
			// Any reflective failure also returns null, so callers must treat null as "no
			// structure map available".
			return (Long2ObjectMap<StructureStart>) STRUCTURE_MAP.get(gen);
		} catch (Exception e) {
			return null;
		}
	}

	private StructureStarts() {
	}

}
