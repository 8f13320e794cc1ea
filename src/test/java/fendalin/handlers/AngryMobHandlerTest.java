/*
 * Tests the angry-mob rules, which let listed mobs target a player they can see. A rule line is an
 * entity id, optionally followed by comma-separated baby, adult and chance settings. Each test
 * sets the rule lines, reparses them with parseLists, spawns mobs through TestWorld near a player
 * and ticks. It then checks whether an EntityAIAngryMob target task exists and what each mob is
 * targeting. The original rule lines are captured per instance and restored after each test.
 */
package fendalin.handlers;

import static fendalin.handlers.TestWorld.tick;
import static fendalin.handlers.TestWorld.world;
import static org.junit.jupiter.api.Assertions.*;

import fendalin.config.ForgeConfigHandler;
import fendalin.entity.ai.EntityAIAngryMob;

import net.minecraft.entity.EntityLiving;
import net.minecraft.entity.monster.EntityCreeper;
import net.minecraft.entity.passive.AbstractHorse;
import net.minecraft.entity.passive.EntityVillager;
import net.minecraft.entity.passive.EntityWolf;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.ResourceLocation;
import net.minecraft.world.World;
import net.minecraftforge.fml.common.registry.EntityEntry;
import net.minecraftforge.fml.common.registry.ForgeRegistries;
import net.minecraftforge.fml.relauncher.FMLLaunchHandler;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class AngryMobHandlerTest
{
    private final TestWorld mobs = new TestWorld();
    /**
     * Read when the instance is created, before any test changes the rules, so restore can put the
     * original lines back.
     */
    private final String[] rules = ForgeConfigHandler.angrymobs.rules;

    /** A llama: a horse, tamed by its own flag and not by an owner. */
    static class Llama extends AbstractHorse
    {
        Llama(World world)
        {
            super(world);
        }
    }

    @BeforeAll
    static void start() throws Exception
    {
        FMLLaunchHandler.start();
        ForgeRegistries.ENTITIES.register(new EntityEntry(Llama.class, "llama").setRegistryName("minecraft", "llama"));
    }

    @AfterEach
    void restore()
    {
        mobs.clear();
        ForgeConfigHandler.angrymobs.rules = rules;
        // Reparsing is needed after assigning the lines; otherwise the parsed map keeps the test's
        // rules.
        ForgeConfigHandler.parseLists();
    }

    private static void rules(String... rules)
    {
        ForgeConfigHandler.angrymobs.rules = rules;
        ForgeConfigHandler.parseLists();
    }

    private static boolean angry(EntityLiving mob)
    {
        return mob.field_70715_bh.field_75782_a.stream().anyMatch(t -> t.field_75733_a instanceof EntityAIAngryMob);
    }

    @Test
    void listedMobsTargetAVisiblePlayerByTheirBabyAndAdultFlags()
    {
        rules("minecraft:creeper", "minecraft:villager, baby=true, adult=false", "minecraft:wolf");
        EntityPlayerMP player = mobs.spawn(new EntityPlayerMP(world(), "Wanderer"), 7000, 0);
        EntityCreeper creeper = mobs.spawn(new EntityCreeper(world()), 7004, 0);
        EntityVillager adult = mobs.spawn(new EntityVillager(world()), 7000, 4);
        EntityVillager baby = new EntityVillager(world());
        // A negative growing age makes this villager a baby. Its rule enables babies and disables
        // adults, so only the baby gets a target.
        baby.func_70873_a(-24000);
        mobs.spawn(baby, 7000, -4);
        EntityWolf wolf = mobs.spawn(new EntityWolf(world()), 7004, 4);
        // The task is attached as soon as a mob spawns, before any tick.
        assertTrue(angry(creeper) && angry(adult) && angry(baby));
        assertFalse(angry(wolf), "wolves are skipped while wolf packs are on");
        tick(3);
        assertSame(player, creeper.func_70638_az());
        assertSame(player, baby.func_70638_az());
        assertNull(adult.func_70638_az());
    }

    @Test
    void eachSightingRollsOnceAndBadLinesAreSkipped()
    {
        // chance=0 never fires. priority is not a number, so that whole line is dropped.
        rules("minecraft:creeper, chance=0.0000001", "minecraft:villager, chance=0", "minecraft:wolf, priority=high");
        assertNull(ForgeConfigHandler.angrymobs.angryMobs.get(new ResourceLocation("minecraft:wolf")), "a bad number drops its line");
        EntityPlayerMP player = mobs.spawn(new EntityPlayerMP(world(), "Passerby"), 7100, 0);
        EntityCreeper creeper = mobs.spawn(new EntityCreeper(world()), 7104, 0);
        EntityVillager calm = mobs.spawn(new EntityVillager(world()), 7100, 4);
        tick(3);
        assertNull(creeper.func_70638_az());
        // The parsed rule object is edited in place. The creeper's failed roll still applies while
        // the player stays in sight.
        ForgeConfigHandler.angrymobs.angryMobs.get(new ResourceLocation("minecraft:creeper")).chance = 1.0F;
        tick(6);
        assertNull(creeper.func_70638_az(), "no second roll while the player stays in sight");
        // Moving the player 200 blocks away and back ends the sighting, and the next sighting
        // rolls at chance 1.
        player.func_70107_b(7300, 64, 0);
        tick(3);
        player.func_70107_b(7100, 64, 0);
        tick(3);
        assertSame(player, creeper.func_70638_az(), "a new sighting rolls again");
        assertNull(calm.func_70638_az(), "chance 0");
    }

    @Test
    void tamedHorsesLeaveThePlayerAlone()
    {
        rules("minecraft:llama");
        EntityPlayerMP player = mobs.spawn(new EntityPlayerMP(world(), "Trader"), 7200, 0);
        Llama wild = mobs.spawn(new Llama(world()), 7204, 0);
        Llama tame = new Llama(world());
        NBTTagCompound nbt = new NBTTagCompound();
        // Taming comes from the Tame NBT flag, not from an owner, and a tamed horse never targets
        // the player.
        nbt.func_74757_a("Tame", true);
        tame.func_70037_a(nbt);
        mobs.spawn(tame, 7200, 4);
        tick(3);
        assertSame(player, wild.func_70638_az());
        assertNull(tame.func_70638_az(), "a tamed llama");
    }
}
