// Stand-in for Minecraft's EntityList: only the members FendaLin uses.
package net.minecraft.entity;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import javax.annotation.Nullable;
import net.minecraft.entity.item.EntityEnderEye;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.monster.EntityCreeper;
import net.minecraft.entity.monster.EntityIronGolem;
import net.minecraft.entity.passive.EntityVillager;
import net.minecraft.entity.passive.EntityWolf;
import net.minecraft.entity.projectile.EntityTippedArrow;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.fml.common.registry.EntityEntry;
import net.minecraftforge.fml.common.registry.ForgeRegistries;

public class EntityList {
    public static final ResourceLocation field_191307_a = new ResourceLocation("lightning_bolt");
    private static final Map<Class<? extends Entity>, ResourceLocation> VANILLA_KEYS = new HashMap<Class<? extends Entity>, ResourceLocation>();
    private static final Set<ResourceLocation> VANILLA_NAMES = new HashSet<ResourceLocation>();

    static {
        for (String name : ("item xp_orb area_effect_cloud egg leash_knot painting arrow snowball fireball small_fireball ender_pearl eye_of_ender_signal"
                + " potion xp_bottle item_frame wither_skull tnt falling_block fireworks_rocket husk spectral_arrow shulker_bullet dragon_fireball"
                + " zombie_villager skeleton_horse zombie_horse armor_stand donkey mule evocation_fangs evocation_illager vex vindication_illager"
                + " illusion_illager commandblock_minecart boat minecart chest_minecart furnace_minecart tnt_minecart hopper_minecart spawner_minecart"
                + " creeper skeleton spider giant zombie slime ghast zombie_pigman enderman cave_spider silverfish blaze magma_cube ender_dragon wither"
                + " bat witch endermite guardian shulker pig sheep cow chicken squid wolf mooshroom snowman ocelot villager_golem horse rabbit polar_bear"
                + " llama llama_spit parrot villager ender_crystal elder_guardian wither_skeleton stray").split(" ")) {
            VANILLA_NAMES.add(new ResourceLocation(name));
        }
        VANILLA_KEYS.put(EntityItem.class, new ResourceLocation("item"));
        VANILLA_KEYS.put(EntityTippedArrow.class, new ResourceLocation("arrow"));
        VANILLA_KEYS.put(EntityEnderEye.class, new ResourceLocation("eye_of_ender_signal"));
        VANILLA_KEYS.put(EntityCreeper.class, new ResourceLocation("creeper"));
        VANILLA_KEYS.put(EntityIronGolem.class, new ResourceLocation("villager_golem"));
        VANILLA_KEYS.put(EntityVillager.class, new ResourceLocation("villager"));
        VANILLA_KEYS.put(EntityWolf.class, new ResourceLocation("wolf"));
    }

    @Nullable
    public static ResourceLocation func_191301_a(Entity entityIn) {
        return func_191306_a(entityIn.getClass());
    }

    @Nullable
    public static ResourceLocation func_191306_a(Class<? extends Entity> entityIn) {
        for (EntityEntry entry : ForgeRegistries.ENTITIES.getValuesCollection()) {
            if (entry.getEntityClass() == entityIn) return entry.getRegistryName();
        }
        // Outside the Forge registry only the seven classes mapped above resolve, so a vanilla
        // class missing from the registry gives null here, while Minecraft names every vanilla
        // entity.
        return VANILLA_KEYS.get(entityIn);
    }

    public static boolean func_180125_b(ResourceLocation entity) {
        return field_191307_a.equals(entity) || VANILLA_NAMES.contains(entity) || ForgeRegistries.ENTITIES.containsKey(entity);
    }
}
