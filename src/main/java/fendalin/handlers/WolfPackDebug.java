package fendalin.handlers;

import fendalin.FendaLin;
import fendalin.config.ForgeConfigHandler;
import fendalin.entity.ai.EntityAIWolfPack;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import javax.annotation.Nullable;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.ai.EntityAIBase;
import net.minecraft.entity.ai.EntityAITasks;
import net.minecraft.entity.passive.EntityWolf;

/**
 * Diagnostic logging for the wolf-pack behavior, toggled by the wolfpack.debugLogging
 * config option.
 */
public final class WolfPackDebug {
	/** How often (in ticks) wolf state is dumped while debugging. */
	public static final int DUMP_INTERVAL = 100; // 5 seconds

	/** Frame prefixes skipped when looking for the caller. */
	private static final String[] SKIP_FRAMES = {
			"java.", "sun.", "jdk.",
			"fendalin.handlers.WolfPackDebug",
			"net.minecraftforge.common.ForgeHooks",
			"net.minecraftforge.fml.common.eventhandler.",
			"net.minecraftforge.event.",
			"net.minecraft.entity.EntityLiving.",
			"net.minecraft.entity.passive.EntityWolf.",
			"net.minecraft.entity.EntityLiving$",
			"net.minecraft.entity.passive.EntityWolf$"
	};

	/**
	 * This is a static helper and is never instantiated.
	 */
	private WolfPackDebug() {
	}

	/**
	 * The config is read on every call, so switching debugLogging takes effect at once.
	 */
	public static boolean on() {
		return ForgeConfigHandler.wolfpack.debugLogging;
	}

	/** Logs one line about a wolf, prefixed with its identity + pack role. Server side only. */
	public static void log(EntityWolf wolf, String message, Object... args) {
		if (!on() || wolf.field_70170_p.field_72995_K) return;
		FendaLin.LOGGER.info("[WolfPack] " + describe(wolf) + " " + message, args);
	}

	/** Identity + pack role + position, enough to follow one wolf through a whole hunt. */
	public static String describe(@Nullable Entity entity) {
		if (entity == null) return "none";
		if (!(entity instanceof EntityWolf)) {
			return entity.func_70005_c_() + "#" + entity.func_145782_y() + (entity.func_70089_S() ? "" : "(DEAD)");
		}
		EntityWolf wolf = (EntityWolf) entity;
		String role;
		// Tamed is checked first, so a tamed wolf is never reported as Alpha, Member or Loner.
		if (wolf.func_70909_n()) role = WolfPackHandler.isAlpha(wolf) ? "TamedAlpha" : "Tamed";
		else if (WolfPackHandler.isAlpha(wolf)) role = "Alpha";
		else {
			UUID alpha = WolfPackHandler.getPackAlphaId(wolf);
			role = alpha == null ? "Loner" : "Member(alpha " + shortId(alpha) + ")";
		}
		// For example, "Alpha#123[1a2b3c4d @10,64,-5 ANGRY]". Math.floor turns -4.3 into -5, where
		// a plain int cast would give -4.
		return String.format("%s#%d[%s @%d,%d,%d%s]", role, wolf.func_145782_y(), shortId(wolf.func_110124_au()),
				(int) Math.floor(wolf.field_70165_t), (int) Math.floor(wolf.field_70163_u), (int) Math.floor(wolf.field_70161_v),
				wolf.func_70919_bu() ? " ANGRY" : "");
	}

	private static String shortId(UUID id) {
		// This is the first 8 characters of the UUID string, i.e. its first hex group.
		return id.toString().substring(0, 8);
	}

	/**
	 * The first few stack frames outside the skipped prefixes, as class + method + line.
	 */
	public static String caller() {
		// The frames for Thread.getStackTrace and for caller itself are dropped by the "java." and
		// WolfPackDebug prefixes.
		StackTraceElement[] stack = Thread.currentThread().getStackTrace();
		List<String> frames = new ArrayList<>();
		for (StackTraceElement frame : stack) {
			// The prefix is matched against "class.method". A trailing "." covers every method of
			// that exact class, and "$" covers its inner classes.
			String name = frame.getClassName() + "." + frame.getMethodName();
			boolean skip = false;
			for (String prefix : SKIP_FRAMES) {
				if (name.startsWith(prefix)) {
					skip = true;
					break;
				}
			}
			if (skip) continue;
			String className = frame.getClassName();
			int dot = className.lastIndexOf('.');
			// The package is cut off, giving "EntityAIWolfPack.method:42". At most 3 frames are
			// kept.
			frames.add((dot >= 0 ? className.substring(dot + 1) : className) + "." + frame.getMethodName() + ":" + frame.getLineNumber());
			if (frames.size() >= 3) break;
		}
		// This returns an empty string when every frame is skipped.
		return String.join(" <- ", frames);
	}

	/** State dump: current target, revenge target, the pack AI's state, and which target
	 *  tasks and tasks are currently running. */
	public static void dump(EntityWolf wolf) {
		if (!on()) return;
		EntityLivingBase target = wolf.func_70638_az();
		EntityLivingBase revenge = wolf.func_70643_av();
		EntityAIWolfPack pack = EntityAIWolfPack.of(wolf);
		String packState = pack == null ? "no pack AI" : pack.debugState();
		log(wolf, "STATE target={} (dist {}) revenge={} (timer {} ago) | {} | target tasks: {} | tasks: {}",
				describe(target),
				target != null ? String.format("%.1f", wolf.func_70032_d(target)) : "-",
				describe(revenge),
				wolf.field_70173_aa - wolf.func_142015_aE(),
				packState,
				running(wolf.field_70715_bh),
				running(wolf.field_70714_bg));
	}

	private static String running(EntityAITasks tasks) {
		List<String> names = new ArrayList<>();
		for (EntityAITasks.EntityAITaskEntry task : tasks.field_75782_a) {
			// Only running entries are listed, each as its priority, then ":",
			// then the task name.
			if (task.field_188524_c) names.add(task.field_75731_b + ":" + name(task.field_75733_a));
		}
		return names.isEmpty() ? "-" : String.join(", ", names);
	}

	private static String name(EntityAIBase action) {
		String simple = action.getClass().getSimpleName();
		// Anonymous classes have an empty simple name, so the binary name such as "Outer$1" is
		// used.
		return simple.isEmpty() ? action.getClass().getName() : simple;
	}
}
