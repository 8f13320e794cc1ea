/*
 * Checks that mobs listed in the retaliation config get a retaliation target task and a melee
 * task. Their plain panic task is wrapped so it stays idle while they fight. They call nearby mobs
 * for help when hurt, and they turn their kind on whoever kills one of them. Entities are spawned
 * through a per-test TestWorld and removed after each test. Ticking the shared overworld lets the
 * AI tasks start. The test that changes RetaliationConfig restores the rules and flags and
 * rebuilds the lookup in finally.
 */
package fendalin.handlers;

import static fendalin.handlers.TestWorld.tick;
import static fendalin.handlers.TestWorld.world;
import static org.junit.jupiter.api.Assertions.*;

import fendalin.config.ForgeConfigHandler;
import fendalin.config.folders.RetaliationConfig;
import fendalin.entity.ai.EntityAIPanicUnlessFighting;
import fendalin.entity.ai.EntityAIRetaliateMelee;
import fendalin.entity.ai.EntityAIRetaliateTarget;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.ai.EntityAIPanic;
import net.minecraft.entity.ai.EntityAITasks;
import net.minecraft.entity.passive.EntityVillager;
import net.minecraft.entity.passive.EntityWolf;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.util.DamageSource;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.fml.relauncher.FMLLaunchHandler;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class RetaliationHandlerTest
{
    private final TestWorld mobs = new TestWorld();

    @BeforeAll
    static void start() throws Exception
    {
        FMLLaunchHandler.start();
    }

    @AfterEach
    void despawn()
    {
        mobs.clear();
    }

    /** A villager that panics when hurt, as vanilla animals do. */
    private EntityVillager villager(double x, double z, boolean baby)
    {
        EntityVillager villager = new EntityVillager(world());
        // The panic task is added before the villager is spawned, so the handler finds it when the
        // villager joins and replaces it with EntityAIPanicUnlessFighting.
        villager.field_70714_bg.func_75776_a(1, new EntityAIPanic(villager, 0.6D));
        // A growing age of -24000 makes the villager a baby.
        if (baby) villager.func_70873_a(-24000);
        return mobs.spawn(villager, x, z);
    }

    private static EntityAITasks.EntityAITaskEntry task(EntityAITasks tasks, Class<?> type)
    {
        // Returns the first entry whose action is an instance of the given type, or null when the
        // list has none.
        return tasks.field_75782_a.stream().filter(t -> type.isInstance(t.field_75733_a)).findFirst().orElse(null);
    }

    private static void hit(EntityLivingBase victim, EntityPlayerMP player, float damage)
    {
        victim.func_70097_a(DamageSource.func_76365_a(player), damage);
    }

    @Test
    void listedAnimalsFightBackCallForHelpAndHoldTheirPanic()
    {
        EntityPlayerMP player = mobs.spawn(new EntityPlayerMP(world(), "Rancher"), 6000, 0);
        EntityVillager villager = villager(6001, 0, false);
        EntityVillager neighbour = villager(6004, 0, false);
        assertNotNull(task(villager.field_70715_bh, EntityAIRetaliateTarget.class));
        assertNotNull(task(villager.field_70714_bg, EntityAIRetaliateMelee.class));
        assertNull(task(villager.field_70714_bg, EntityAIPanic.class), "the plain panic is wrapped");
        EntityAITasks.EntityAITaskEntry panic = task(villager.field_70714_bg, EntityAIPanicUnlessFighting.class);
        // Two ticks before the hit and three after it give the task lists time to start and to
        // pick up the new target.
        tick(2);
        hit(villager, player, 1.0F);
        tick(3);
        assertSame(player, villager.func_70638_az());
        assertSame(player, neighbour.func_70638_az(), "called for help");
        // The entry's running flag shows which task is active: the melee task runs and the wrapped
        // panic task does not.
        assertTrue(task(villager.field_70714_bg, EntityAIRetaliateMelee.class).field_188524_c);
        assertFalse(panic.field_188524_c, "no panic while fighting");
        // The player starts at 20 health, so 19 means the villager hit back for exactly one point.
        assertEquals(19.0F, player.func_110143_aJ(), "hit for the default damage");
    }

    @Test
    void killingAListedMobTurnsItsKindNearbyOnTheKiller()
    {
        EntityPlayerMP player = mobs.spawn(new EntityPlayerMP(world(), "Butcher"), 6100, 0);
        EntityVillager near = mobs.spawn(new EntityVillager(world()), 6105, 0);
        EntityVillager far = mobs.spawn(new EntityVillager(world()), 6120, 0);
        // A 100-point hit kills the villager at 6100,2. The villager at 6105,0 is about 5.4 blocks
        // away and gets the player as its revenge target. The one at 6120,0 is about 20.1 blocks
        // away and does not.
        hit(mobs.spawn(new EntityVillager(world()), 6100, 2), player, 100.0F);
        assertSame(player, near.func_70643_av());
        assertNull(far.func_70643_av(), "outside killAlertRadius");
    }

    @Test
    void babiesTamedMobsOtherKindsAndCreativeKillersFollowTheRules()
    {
        EntityPlayerMP player = mobs.spawn(new EntityPlayerMP(world(), "Bully"), 6200, 0);
        EntityVillager baby = villager(6201, 0, true);
        tick(2);
        hit(baby, player, 1.0F);
        tick(3);
        // A baby does not fight back. Its melee task stays idle, its panic task runs, and the
        // player keeps all 20 health.
        assertFalse(task(baby.field_70714_bg, EntityAIRetaliateMelee.class).field_188524_c);
        assertTrue(task(baby.field_70714_bg, EntityAIPanicUnlessFighting.class).field_188524_c, "the baby runs");
        assertEquals(20.0F, player.func_110143_aJ());

        RetaliationConfig cfg = ForgeConfigHandler.retaliation;
        String[] rules = cfg.rules;
        try
        {
            // The flag applies to villagers hit after it is set, so a new baby is spawned to test
            // it.
            cfg.babiesFightBack = true;
            EntityVillager brave = villager(6203, 0, true);
            tick(2);
            hit(brave, player, 1.0F);
            tick(3);
            assertTrue(task(brave.field_70714_bg, EntityAIRetaliateMelee.class).field_188524_c, "babiesFightBack");

            // The wolf line has a non-numeric damage and a speed key with no value. '@' and the
            // empty line are not valid ids. reset rebuilds the parsed rules, and the wolf is
            // expected to stay listed with the default damage.
            cfg.rules = new String[] {"minecraft:wolf, damage=lots, speed", "@", "", "minecraft:villager"};
            cfg.reset();
            assertEquals(cfg.defaultDamage, cfg.get(new ResourceLocation("minecraft:wolf")).damage, "bad settings are skipped");
            EntityWolf wild = mobs.spawn(new EntityWolf(world()), 6300, 5);
            EntityWolf tame = mobs.spawn(new EntityWolf(world()), 6300, -5);
            tame.func_193101_c(player);
            // The wolves are listed under a different id from the killed villager, so they are
            // alerted only once killAlertsAnyListed is set.
            hit(mobs.spawn(new EntityVillager(world()), 6300, 0), player, 100.0F);
            assertNull(wild.func_70643_av(), "another listed id only with killAlertsAnyListed");
            cfg.killAlertsAnyListed = true;
            hit(mobs.spawn(new EntityVillager(world()), 6300, 1), player, 100.0F);
            assertSame(player, wild.func_70643_av());
            assertNull(tame.func_70643_av(), "tamed mobs stay out");
            EntityWolf other = mobs.spawn(new EntityWolf(world()), 6300, 8);
            // With the creative flag set, killing a wolf right next to another wolf must raise no
            // alert.
            player.field_71075_bZ.field_75098_d = true;
            hit(mobs.spawn(new EntityWolf(world()), 6300, 9), player, 100.0F);
            assertNull(other.func_70643_av(), "creative killers raise no alert");
        }
        finally
        {
            cfg.rules = rules;
            cfg.babiesFightBack = false;
            cfg.killAlertsAnyListed = false;
            // reset rebuilds the lookup from the restored rules so later tests see the usual list.
            cfg.reset();
        }
    }
}
