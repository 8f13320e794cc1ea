/*
 * Exercises the leap AI that LeapHandler gives to mobs: which mobs receive an EntityAILeap task,
 * when it fires, how it treats knockback, and how config rules and late flags are read. Mobs are
 * spawned through a per-test TestWorld that despawns them after each test, and time moves on
 * through tick. Per-mob settings go under LeapHandler.NBT_KEY, either as an NBT compound parsed
 * from a string or as a boolean on/off flag. Tests that change ForgeConfigHandler rules restore
 * the old array and call reset in finally, so later tests see the normal config.
 */
package fendalin.handlers;

import static fendalin.handlers.TestWorld.tick;
import static fendalin.handlers.TestWorld.world;
import static org.junit.jupiter.api.Assertions.*;

import fendalin.config.ForgeConfigHandler;
import fendalin.config.folders.LeapConfig;
import fendalin.config.folders.RetaliationConfig;
import fendalin.entity.ai.EntityAILeap;

import net.minecraft.entity.EntityLiving;
import net.minecraft.entity.ai.EntityAIAttackMelee;
import net.minecraft.entity.ai.EntityAILeapAtTarget;
import net.minecraft.entity.ai.EntityAITasks;
import net.minecraft.entity.monster.EntityCreeper;
import net.minecraft.entity.passive.EntityWolf;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.nbt.JsonToNBT;
import net.minecraft.util.DamageSource;
import net.minecraftforge.fml.relauncher.FMLLaunchHandler;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class LeapHandlerTest
{
    private static final String BLIGHT = "ScalingHealth.IsBlight";
    /**
     * An instance field, so each test gets its own tracker; despawn clears it after every test.
     */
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

    /**
     * The NBT is attached before spawning, so it is already in place when the mob joins the world.
     */
    private EntityCreeper leaper(String nbt, double x) throws Exception
    {
        EntityCreeper creeper = new EntityCreeper(world());
        creeper.getEntityData().func_74782_a(LeapHandler.NBT_KEY, JsonToNBT.func_180713_a(nbt));
        return mobs.spawn(creeper, x, 0);
    }

    private static EntityAITasks.EntityAITaskEntry leap(EntityLiving mob)
    {
        // Returns the first task entry whose action is an EntityAILeap, or null when the mob has
        // none; the tests read null as "no leap was given".
        return mob.field_70714_bg.field_75782_a.stream().filter(t -> t.field_75733_a instanceof EntityAILeap).findFirst().orElse(null);
    }

    /** Ticks from standstill on the ground until the mob rises into a leap. */
    private static boolean leapsWithin(EntityLiving mob, int ticks)
    {
        for (int i = 0; i < ticks; i++)
        {
            // The three motion fields are zeroed before every tick, so a positive field_70181_x
            // afterwards comes from that tick alone, not from motion left over.
            mob.field_70159_w = mob.field_70181_x = mob.field_70179_y = 0;
            tick(1);
            if (mob.field_70181_x > 0) return true;
        }
        return false;
    }

    @Test
    void listedMobsGetTheLeapAndLeapAtTheirTargetWithoutFallDamage() throws Exception
    {
        EntityWolf wolf = mobs.spawn(new EntityWolf(world()), 5000, 0);
        assertNotNull(leap(wolf));
        // The wolf's vanilla EntityAILeapAtTarget must be gone, leaving EntityAILeap as its only
        // leap.
        assertTrue(wolf.field_70714_bg.field_75782_a.stream().noneMatch(t -> t.field_75733_a instanceof EntityAILeapAtTarget), "removeVanilla");
        EntityCreeper blight = new EntityCreeper(world());
        blight.getEntityData().func_74757_a(BLIGHT, true);
        EntityCreeper marked = new EntityCreeper(world());
        // A boolean under NBT_KEY switches the leap on for an unlisted creeper or off for a listed
        // wolf. The BLIGHT flag alone also grants it, and a plain creeper gets nothing.
        marked.getEntityData().func_74757_a(LeapHandler.NBT_KEY, true);
        EntityWolf off = new EntityWolf(world());
        off.getEntityData().func_74757_a(LeapHandler.NBT_KEY, false);
        assertNotNull(leap(mobs.spawn(blight, 5000, 10)));
        assertNotNull(leap(mobs.spawn(marked, 5000, 20)));
        assertNull(leap(mobs.spawn(off, 5000, 30)));
        assertNull(leap(mobs.spawn(new EntityCreeper(world()), 5000, 40)));

        EntityCreeper leaper = leaper("{chance:1}", 5100);
        leaper.func_70624_b(mobs.spawn(new EntityCreeper(world()), 5106, 0));
        // field_70143_R is set to 4 first and must read 0 after the leap, which is what the test
        // name means by no fall damage.
        leaper.field_70143_R = 4.0F;
        tick(1);
        // The target is 6 blocks east, so a leap toward it shows as a positive field_70159_w
        // together with a rising field_70181_x.
        assertTrue(leaper.field_70159_w > 0 && leaper.field_70181_x > 0, "steered up towards the target");
        assertEquals(0.0F, leaper.field_70143_R);
    }

    @Test
    void leapWaitsForRangeHeightChanceAndCooldown() throws Exception
    {
        EntityCreeper leaper = leaper("{chance:1, cooldown:60, minRange:3, maxRange:8, minHeight:1}", 5200);
        EntityCreeper target = mobs.spawn(new EntityCreeper(world()), 5202, 0);
        target.func_70107_b(5202, 66, 0);
        leaper.func_70624_b(target);
        // A target 2 blocks away is under minRange 3. At 5210 it is 10 away, past maxRange 8. At
        // 5205 it is 5 away and in range, so only the change from y 64.5 to y 66 decides the
        // outcome against minHeight 1.
        assertFalse(leapsWithin(leaper, 3), "too close");
        target.func_70107_b(5210, 66, 0);
        assertFalse(leapsWithin(leaper, 3), "too far");
        target.func_70107_b(5205, 64.5, 0);
        assertFalse(leapsWithin(leaper, 3), "not high enough");
        target.func_70107_b(5205, 66, 0);
        assertTrue(leapsWithin(leaper, 3));
        // Worked through: the first leap comes within the first 3 ticks. Then 3 plus 40 ticks pass
        // with no leap, and one comes within the next 25. So the second leap falls 44 to 68 ticks
        // after the first, which brackets the 60-tick cooldown.
        tick(3);
        assertFalse(leapsWithin(leaper, 40), "cooldown");
        assertTrue(leapsWithin(leaper, 25));

        // With chance 0 there is no leap in 30 ticks, even though the target is only 5 blocks
        // away.
        EntityCreeper shy = leaper("{chance:0}", 5300);
        shy.func_70624_b(mobs.spawn(new EntityCreeper(world()), 5305, 0));
        assertFalse(leapsWithin(shy, 30));
    }

    @Test
    void knockbackDuringAnArcBecomesAHomerunAwayFromTheHitter() throws Exception
    {
        EntityCreeper leaper = leaper("{chance:1}", 5400);
        EntityCreeper hitter = mobs.spawn(new EntityCreeper(world()), 5406, 0);
        leaper.func_70624_b(hitter);
        // One tick starts the leap toward the hitter, which stands 6 blocks east.
        tick(1);
        // A hit from the hitter would push the leaper toward -x, so field_70159_w staying positive
        // shows that push was dropped.
        leaper.func_70097_a(DamageSource.func_76358_a(hitter), 1.0F);
        assertTrue(leaper.field_70159_w > 0, "the hit's own knockback is cancelled");
        tick(1);
        // On the next tick the motion flips to -x, away from the hitter east of it, and turns
        // upward.
        assertTrue(leaper.field_70159_w < 0 && leaper.field_70181_x > 0, "batted up and away from the hitter");
    }

    @Test
    void aMobThatAlsoFightsBackLeapsAheadOfItsRetaliationMelee() throws Exception
    {
        RetaliationConfig retaliation = ForgeConfigHandler.retaliation;
        String[] rules = retaliation.rules;
        try
        {
            // Only creepers are set to fight back; the original rules array is saved above and put
            // back in finally.
            retaliation.rules = new String[] {"minecraft:creeper"};
            retaliation.reset();
            EntityPlayerMP player = mobs.spawn(new EntityPlayerMP(world(), "Hunter"), 5801, 0);
            EntityCreeper leaper = leaper("{chance:1}", 5800);
            tick(3);
            // The player's hit starts the creeper's retaliation. Six ticks later the player is
            // moved 6 blocks east, so the leap's range can be met while that melee is running.
            leaper.func_70097_a(DamageSource.func_76365_a(player), 1.0F);
            tick(6);
            player.func_70107_b(5806, 64, 0);
            assertTrue(leapsWithin(leaper, 10), "leaps while its melee chases");
        }
        finally
        {
            retaliation.rules = rules;
            retaliation.reset();
        }
    }

    @Test
    void lateFlagsMalformedRulesAndAttackPriorities() throws Exception
    {
        EntityCreeper early = mobs.spawn(new EntityCreeper(world()), 5600, 0);
        EntityCreeper late = mobs.spawn(new EntityCreeper(world()), 5600, 10);
        // Both creepers join together. The early creeper's flag is set after 5 ticks and seen on
        // the 6th. The late creeper's flag is set after 5+1+20 = 26 ticks, past the one-second
        // window of 20 ticks that the messages name.
        for (int i = 0; i < 5; i++) tick(1);
        early.getEntityData().func_74757_a(BLIGHT, true);
        tick(1);
        assertNotNull(leap(early), "a flag set within a second of joining counts");
        for (int i = 0; i < 20; i++) tick(1);
        late.getEntityData().func_74757_a(BLIGHT, true);
        tick(1);
        assertNull(leap(late), "a flag set later does not");

        LeapConfig cfg = ForgeConfigHandler.leap;
        String[] rules = cfg.rules;
        try
        {
            // One rule carries a bad maxRange, and the other three entries are malformed: a bare
            // "flag:", one with no mob, and an empty string. The creeper rule must still apply,
            // and the rest must not stop the test.
            cfg.rules = new String[] {"minecraft:creeper, maxRange=far, chance=1, priority=5", "flag:", ", chance=1", ""};
            cfg.reset();
            EntityCreeper zombieLike = new EntityCreeper(world());
            // A melee task at priority 2 is added before spawning, so it is already there when the
            // mob joins.
            zombieLike.field_70714_bg.func_75776_a(2, new EntityAIAttackMelee(zombieLike, 1.0D, true));
            mobs.spawn(zombieLike, 5700, 0);
            // The rule asks for priority=5, yet the leap entry ends at 1, one ahead of the melee
            // task's 2.
            assertEquals(1, leap(zombieLike).field_75731_b, "moved ahead of the melee attack");
            // The target is 9 blocks away, inside the default 10 that replaces the unparseable
            // "far".
            zombieLike.func_70624_b(mobs.spawn(new EntityCreeper(world()), 5709, 0));
            assertTrue(leapsWithin(zombieLike, 3), "the bad maxRange is skipped, the default 10 and chance=1 apply");
        }
        finally
        {
            cfg.rules = rules;
            cfg.reset();
        }
    }
}
