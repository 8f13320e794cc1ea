/*
 * Builds the mod's sound events as static constants when the class loads, and groups the five
 * deepslate events into a SoundType for blocks to use. The sound registry event then registers all
 * ten events. The SoundType itself is never registered and only refers to those events.
 */
package fendalin.init;

import net.minecraft.block.SoundType;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.SoundEvent;
import net.minecraftforge.event.RegistryEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;

/** Custom sound events, registered in code. */
@Mod.EventBusSubscriber(modid = "fendalin")
public final class ModSounds {

    // Deepslate block sounds
    public static final SoundEvent DEEPSLATE_BREAK = create("block.deepslate.break");
    public static final SoundEvent DEEPSLATE_STEP = create("block.deepslate.step");
    public static final SoundEvent DEEPSLATE_PLACE = create("block.deepslate.place");
    public static final SoundEvent DEEPSLATE_HIT = create("block.deepslate.hit");
    /**
     * These five must stay declared above DEEPSLATE, because static fields initialise in order and
     * a later declaration would reach the SoundType as null.
     */
    public static final SoundEvent DEEPSLATE_FALL = create("block.deepslate.fall");
    /** SoundType built from the deepslate sounds above. */
    public static final SoundType DEEPSLATE = new SoundType(1.0F, 1.0F,
            DEEPSLATE_BREAK, DEEPSLATE_STEP, DEEPSLATE_PLACE, DEEPSLATE_HIT, DEEPSLATE_FALL);

    // Developer voice lines: idle, target, respond, pain, death.
    public static final SoundEvent DEVELOPER_IDLE = create("entity.developer.idle");
    public static final SoundEvent DEVELOPER_TARGET = create("entity.developer.target");
    public static final SoundEvent DEVELOPER_RESPOND = create("entity.developer.respond");
    public static final SoundEvent DEVELOPER_PAIN = create("entity.developer.pain");
    public static final SoundEvent DEVELOPER_DEATH = create("entity.developer.death");

    /**
     * The id doubles as the registry name, e.g. "block.deepslate.break" becomes
     * "fendalin:block.deepslate.break".
     */
    private static SoundEvent create(String name) {
        // The namespace is fixed to fendalin, matching the modid in the subscriber annotation.
        ResourceLocation rl = new ResourceLocation("fendalin", name);
        return new SoundEvent(rl).setRegistryName(rl);
    }

    @SubscribeEvent
    public static void registerSounds(RegistryEvent.Register<SoundEvent> e) {
        // Any new SoundEvent constant must also be added to this list, or it is created but never
        // registered.
        e.getRegistry().registerAll(
                DEEPSLATE_BREAK, DEEPSLATE_STEP, DEEPSLATE_PLACE, DEEPSLATE_HIT, DEEPSLATE_FALL,
                DEVELOPER_IDLE, DEVELOPER_TARGET, DEVELOPER_RESPOND, DEVELOPER_PAIN, DEVELOPER_DEATH);
    }
}
