/*
 * Runs the wolf-pack handler inside a launched server world. Each test places wolves, players and
 * prey through the shared helpers, ticks the world, and then checks pack membership, alpha stats,
 * AI task lists, hunting, taming, duels and damage scaling. The config object is a global
 * singleton that tests change freely, so its public fields are saved before each test and written
 * back after it. Every test also gets its own X base, 2000 blocks past the last one, so entities
 * left over from one test never come within range of another.
 */
package fendalin.handlers;

import static org.junit.jupiter.api.Assertions.*;

import fendalin.FendaLin;
import fendalin.config.ForgeConfigHandler;
import fendalin.config.folders.WolfPackConfig;
import fendalin.entity.ai.EntityAIPackGate;
import fendalin.entity.ai.EntityAIWolfFlee;
import fendalin.entity.ai.EntityAIWolfFollowAlpha;
import fendalin.entity.ai.EntityAIWolfPack;
import fendalin.entity.ai.EntityAIWolfRetrieve;
import fendalin.entity.ai.EntityAIWolfStalk;
import fendalin.entity.ai.EntityAIWolfWalkAway;

import com.charles445.simpledifficulty.api.temperature.TemperatureUtil;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import net.minecraft.entity.Entity;
import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.entity.ai.EntityAIBase;
import net.minecraft.entity.ai.EntityAINearestAttackableTarget;
import net.minecraft.entity.ai.EntityAITargetNonTamed;
import net.minecraft.entity.ai.EntityAITasks;
import net.minecraft.entity.monster.AbstractSkeleton;
import net.minecraft.entity.passive.EntityRabbit;
import net.minecraft.entity.passive.EntitySheep;
import net.minecraft.entity.passive.EntityWolf;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.init.Blocks;
import net.minecraft.inventory.EntityEquipmentSlot;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.DamageSource;
import net.minecraft.util.EnumActionResult;
import net.minecraft.util.EnumHand;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.text.TextComponentTranslation;
import net.minecraft.world.WorldServer;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.fml.common.FMLCommonHandler;
import net.minecraftforge.fml.common.registry.ForgeRegistries;
import net.minecraftforge.fml.relauncher.FMLLaunchHandler;

import org.apache.logging.log4j.Level;
import org.apache.logging.log4j.core.LogEvent;
import org.apache.logging.log4j.core.Logger;
import org.apache.logging.log4j.core.appender.AbstractAppender;
import org.apache.logging.log4j.core.config.Property;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class WolfPackHandlerTest
{
    /**
     * Fetched once in start and shared by every test. Entities are removed in restore, but blocks
     * placed by a test stay in this world.
     */
    static WorldServer world;
    /**
     * Static so it keeps growing across tests: the first test gets x = 102000 and the second
     * 104000. Offsets used inside a test stay at 900 or below, which keeps the areas of different
     * tests apart.
     */
    static double nextX = 100000;
    /**
     * The same object the handler reads, so a change here changes live behaviour at once. That is
     * why save and restore wrap every test.
     */
    final WolfPackConfig cfg = ForgeConfigHandler.wolfpack;
    /**
     * Holds every public WolfPackConfig field mapped to its value at test start. Arrays are stored
     * by reference, so tests replace calmingItems with a new array rather than editing the old
     * one.
     */
    final Map<Field, Object> saved = new HashMap<>();
    /**
     * Holds only entities added through spawn. The tamed wolf built in the bite test is never
     * added here.
     */
    final List<Entity> spawned = new ArrayList<>();
    /**
     * This test's base X. Every helper adds offsets to it, while Z values are used as given.
     */
    double x;

    @BeforeAll
    static void start() throws Exception
    {
        FMLLaunchHandler.start();
        world = FMLCommonHandler.instance().getMinecraftServerInstance().func_71218_a(0);
    }

    @BeforeEach
    void save() throws Exception
    {
        for (Field f : WolfPackConfig.class.getFields()) saved.put(f, f.get(cfg));
        // One compound assignment advances the shared counter and sets this test's base in a
        // single step.
        x = nextX += 2000;
    }

    @AfterEach
    void restore() throws Exception
    {
        // Puts back every saved field, which also undoes alphaChance changes that did not go
        // through wolf().
        for (Map.Entry<Field, Object> e : saved.entrySet()) e.getKey().set(cfg, e.getValue());
        // Clears the temperature hook the hunting-weather test installs, so later tests never see
        // its fake readings.
        TemperatureUtil.internal = null;
        // Each tracked entity gets func_70106_X, and one world tick follows so the world handles
        // that before the next test spawns anything.
        spawned.forEach(Entity::func_70106_X);
        world.func_72835_b();
    }

    <T extends Entity> T spawn(T entity, double dx, double dz)
    {
        // The position is set before the entity is added, because adding it is what fires the
        // handler's join logic and its pack-range checks.
        entity.func_70107_b(x + dx, 64, dz);
        world.func_72838_d(entity);
        spawned.add(entity);
        return entity;
    }

    EntityWolf wolf(double dx, double dz, double alphaChance)
    {
        // The alpha roll happens while the wolf joins the world, so alphaChance is overridden only
        // around the spawn. With 1 the wolf becomes an alpha unless a pack is in range, and with 0
        // it never does. The old value is put back at once, so later joins see the test's own
        // setting.
        double chance = cfg.alphaChance;
        cfg.alphaChance = alphaChance;
        EntityWolf wolf = spawn(new EntityWolf(world), dx, dz);
        cfg.alphaChance = chance;
        return wolf;
    }

    EntityPlayerMP player(double dx, double dz)
    {
        // The current size of spawned is added to the name so each player in a test is named
        // differently.
        return spawn(new EntityPlayerMP(world, "player" + spawned.size()), dx, dz);
    }

    static void tick(int ticks)
    {
        // Each step advances the whole world, running every entity's AI and the handler's per-tick
        // work.
        for (int i = 0; i < ticks; i++) world.func_72835_b();
    }

    void move(Entity entity, double dx, double dz)
    {
        // Repositions the entity without re-adding it, so no join logic runs again.
        entity.func_70107_b(x + dx, 64, dz);
    }

    static boolean running(EntityAITasks tasks, Class<? extends EntityAIBase> type)
    {
        // An entry counts only when its field_188524_c flag is set and its task has the given
        // type. The tests use this to mean the task is executing right now.
        return tasks.field_75782_a.stream().anyMatch(e -> e.field_188524_c && type.isInstance(e.field_75733_a));
    }

    static List<Class<?>> types(EntityAITasks tasks)
    {
        // Lists the class of every entry, running or not, with duplicates kept, so a test can
        // count repeated types such as the two pack gates.
        return tasks.field_75782_a.stream().map(e -> e.field_75733_a.getClass()).collect(Collectors.toList());
    }

    static boolean interact(EntityPlayerMP player, EntityWolf wolf, ItemStack stack)
    {
        // The stack goes into the main hand first, because handlers read the held item rather than
        // the event.
        player.func_184201_a(EntityEquipmentSlot.MAINHAND, stack);
        PlayerInteractEvent.EntityInteract event = new PlayerInteractEvent.EntityInteract(player, EnumHand.MAIN_HAND, wolf);
        // Forge's post returns true when a listener cancelled the event. Tests read true as the
        // pack handler having taken the interaction and false as it being left to vanilla.
        return MinecraftForge.EVENT_BUS.post(event);
    }

    static String lastMessage(EntityPlayerMP player)
    {
        // Reads the most recent message only, and casts it to a translation component whose key is
        // compared against fendalin.wolfpack keys. It throws if the player has received nothing.
        return ((TextComponentTranslation) player.receivedMessages.get(player.receivedMessages.size() - 1)).func_150268_i();
    }

    static ItemStack item(String path, int count)
    {
        return new ItemStack(ForgeRegistries.ITEMS.getValue(new ResourceLocation("fendalin", path)), count);
    }

    static double speed(EntityWolf wolf)
    {
        // The result includes attribute modifiers, so a boosted wolf reads 0.3 * 1.25 = 0.375
        // instead of the base 0.3.
        return wolf.func_110148_a(SharedMonsterAttributes.field_111263_d).func_111126_e();
    }

    /**
     * Three valid calming items are set up, and taming needs all three of them. lock_key is also
     * the tribute: in the tribute test a stack of 5 drops to 4 and then to 3 over two hand-ins.
     */
    void useCalmingItems()
    {
        // The unknown id with a bad amount is a harmless mistake: it is skipped and does not block taming.
        cfg.calmingItems = new String[] {"fendalin:lock_key, 2, 2", "fendalin:keyslave", "fendalin:keyslave_alt", "nomod:missing_item, x"};
    }

    @Test
    void wildWolfJoiningBecomesAlphaOrJoinsTheNearestPack()
    {
        // No pack is in range yet, so alphaChance 1 makes this first wolf an alpha.
        EntityWolf alpha = wolf(0, 0, 1);
        // An alpha in range makes the next wolf join even at alphaChance 1.
        EntityWolf member = wolf(4, 0, 1);

        assertTrue(WolfPackHandler.isAlpha(alpha));
        // Alphas and members get different values here: 16 against 8 for the first check, and a
        // follow range of 32 against memberFollowRange.
        assertEquals(16F, alpha.func_110138_aP());
        assertEquals(16F, alpha.func_110143_aJ());
        assertEquals(32D, alpha.func_110148_a(SharedMonsterAttributes.field_111265_b).func_111126_e());
        assertFalse(WolfPackHandler.isAlpha(member));
        assertEquals(alpha.func_110124_au(), WolfPackHandler.getPackAlphaId(member));
        assertEquals(8F, member.func_110138_aP());
        assertEquals(cfg.memberFollowRange, member.func_110148_a(SharedMonsterAttributes.field_111265_b).func_111126_e());

        // The pack task lives in field_70715_bh at the configured priority. The behaviour tasks
        // checked next live in field_70714_bg.
        assertTrue(alpha.field_70715_bh.field_75782_a.stream().anyMatch(e -> e.field_75733_a instanceof EntityAIWolfPack && e.field_75731_b == cfg.aiPriority));
        assertTrue(types(alpha.field_70714_bg).containsAll(Arrays.asList(EntityAIWolfStalk.class, EntityAIWolfRetrieve.class, EntityAIWolfWalkAway.class,
            EntityAIWolfFlee.class, EntityAIWolfFollowAlpha.class)));
        List<Class<?>> targets = types(member.field_70715_bh);
        // A member ends up with exactly two EntityAIPackGate entries, and neither vanilla target
        // task type is left in its list.
        assertEquals(2, targets.stream().filter(t -> t == EntityAIPackGate.class).count());
        assertFalse(targets.contains(EntityAITargetNonTamed.class) || targets.contains(EntityAINearestAttackableTarget.class));
    }

    @Test
    void joinRulesFullPacksTamedWolvesAndRepeatedJoins()
    {
        // A size of 2 means the alpha and one member already fill the pack.
        cfg.maxPackSize = 2;
        EntityWolf alpha = wolf(0, 0, 1);
        EntityWolf member = wolf(3, 0, 0);
        EntityWolf left = wolf(-3, 0, 1);
        // Tamed before it is spawned, so the handler sees a tamed wolf on its first join.
        EntityWolf tamed = new EntityWolf(world);
        tamed.func_70903_f(true);
        spawn(tamed, 0, 3);

        assertEquals(alpha.func_110124_au(), WolfPackHandler.getPackAlphaId(member));
        // The pack is full: the wolf neither joins nor rolls for alpha while an alpha is in range.
        assertNull(WolfPackHandler.getPackAlphaId(left));
        assertFalse(WolfPackHandler.isAlpha(left));
        // Left packless, it keeps the vanilla follow range from the start.
        assertEquals(16D, left.func_110148_a(SharedMonsterAttributes.field_111265_b).func_111126_e());
        assertFalse(WolfPackHandler.isAlpha(tamed));
        assertNull(WolfPackHandler.getPackAlphaId(tamed));
        assertEquals(16D, tamed.func_110148_a(SharedMonsterAttributes.field_111265_b).func_111126_e());

        // Joining the world again neither rolls again nor adds the tasks twice.
        alpha.func_70106_X();
        // One tick lets the world drop the dead alpha, leaving left with no pack in range.
        tick(1);
        int tasks = left.field_70714_bg.field_75782_a.size();
        // Taking left out of field_72996_f lets the next line add it and run the join path a
        // second time.
        world.field_72996_f.remove(left);
        // Raising the chance to 1 means any second roll would make left an alpha, so staying
        // non-alpha shows that no roll happened.
        cfg.alphaChance = 1;
        world.func_72838_d(left);
        assertFalse(WolfPackHandler.isAlpha(left));
        assertEquals(tasks, left.field_70714_bg.field_75782_a.size());
        assertEquals(1, types(left.field_70715_bh).stream().filter(t -> t == EntityAIWolfPack.class).count());
    }

    @Test
    void packMemberTamedByAPlayerHuntsSkeletonsAgain()
    {
        wolf(0, 0, 1);
        EntityWolf member = wolf(3, 0, 0);
        // Ten ticks let the pack tasks settle before the member is tamed.
        tick(10);
        member.func_70903_f(true);
        // AbstractSkeleton is abstract, so an empty anonymous subclass stands in as a concrete
        // skeleton.
        AbstractSkeleton skeleton = spawn(new AbstractSkeleton(world) {}, 6, 0);
        // Waits up to 300 ticks but stops on the first tick the member picks a target.
        for (int i = 0; i < 300 && member.func_70638_az() == null; i++) tick(1);
        assertSame(skeleton, member.func_70638_az());
    }

    @Test
    void membersRejoinAnotherPackWhenTheirAlphaIsGoneAndWalkBack()
    {
        EntityWolf first = wolf(0, 0, 1);
        EntityWolf member = wolf(6, 0, 1);
        // At 500 blocks no pack is in range, so this wolf founds its own pack before being moved.
        EntityWolf second = wolf(500, 0, 1);
        first.func_70106_X();
        // Moving second to (6, 12) puts it 12 blocks from the member at (6, 0), past the follow
        // distance the assertions below rely on.
        move(second, 6, 12);
        // A hundred ticks give the member time to notice its alpha is gone and join the pack in
        // range.
        tick(100);

        assertEquals(second.func_110124_au(), WolfPackHandler.getPackAlphaId(member));
        // 12 blocks is past packFollowDistance (10): the member paths back to its alpha.
        assertTrue(running(member.field_70714_bg, EntityAIWolfFollowAlpha.class));
        assertFalse(member.func_70661_as().func_75500_f());
        // At (6, 8) the member is 4 blocks from its alpha, inside the follow distance, so the
        // follow task is expected to end within 3 ticks.
        move(member, 6, 8);
        tick(3);
        assertFalse(running(member.field_70714_bg, EntityAIWolfFollowAlpha.class));
    }

    @Test
    void packMembersDoNotStartTheirOwnHunts()
    {
        EntityWolf alpha = wolf(0, 0, 1);
        EntityWolf member = wolf(3, 0, 0);
        // At 40 blocks the member still belongs to the pack.
        move(member, 40, 0);
        // Spawned 800 blocks out with alphaChance 0, this wolf has no pack and stays a loner.
        EntityWolf loner = wolf(800, 0, 0);
        // Prey is placed 2 to 4 blocks from the member (at 42) and from the loner (at 802), so
        // both wolves get the same chance to hunt.
        for (double dx : new double[] {42, 802})
        {
            spawn(new EntitySheep(world), dx, 2);
            spawn(new EntityRabbit(world), dx, -2);
            spawn(new AbstractSkeleton(world) {}, dx, 4);
        }
        boolean lonerHunted = false;
        for (int i = 0; i < 300; i++)
        {
            tick(1);
            // Any single tick with a target counts, because the loner may finish or drop its hunt
            // before the loop ends.
            lonerHunted |= loner.func_70638_az() != null;
        }

        assertEquals(alpha.func_110124_au(), WolfPackHandler.getPackAlphaId(member));
        // A null target after 300 ticks, with prey only blocks away, means the member never
        // started a hunt of its own.
        assertNull(member.func_70638_az());
        assertTrue(lonerHunted, "a loner hunts on its own");
    }

    @Test
    void alphaHuntsAPlayerStalksAttacksAndThePackCalmsWhenSightIsLost()
    {
        // Two seconds of stalking, which is 40 ticks at the game's 20 ticks per second.
        cfg.stalkSeconds = 2;
        EntityWolf alpha = wolf(0, 0, 1);
        EntityWolf member = wolf(3, 0, 0);
        EntityPlayerMP player = player(12, 0);
        // After 6 ticks the alpha has spotted the player 12 blocks away but is still stalking and
        // has no target yet.
        tick(6);

        assertTrue(alpha.func_184216_O().contains(WolfPackHandler.STALKING_TAG));
        assertTrue(running(alpha.field_70714_bg, EntityAIWolfStalk.class));
        // The member's pack task reports the same stalk target, so pack members share the alpha's
        // stalk state.
        assertSame(player, EntityAIWolfPack.of(member).getStalkTarget());
        assertNull(alpha.func_70638_az());

        // 6 + 50 = 56 ticks is past the 40-tick stalk, so the alpha has switched to attacking and
        // the member has taken up the same target.
        tick(50);
        assertSame(player, alpha.func_70638_az());
        assertTrue(alpha.func_70919_bu());
        assertSame(player, member.func_70638_az());
        assertFalse(alpha.func_184216_O().contains(WolfPackHandler.STALKING_TAG));

        // Builds a wall at x+6, between the alpha at 0 and the player at 12. It spans y 63 to 67
        // and z -2 to 2, so the line of sight is blocked.
        for (int y = 63; y < 68; y++) for (int z = -2; z <= 2; z++) world.func_175656_a(new BlockPos(x + 6, y, z), Blocks.field_150424_aL.func_176223_P());
        // Ten ticks are added to loseSightTicks as a margin before checking that the whole pack
        // has calmed down.
        tick(cfg.loseSightTicks + 10);
        assertNull(alpha.func_70638_az());
        assertNull(member.func_70638_az());
        assertFalse(member.func_70919_bu());
    }

    @Test
    void huntRollsOncePerSightingAndOnlyInHuntingWeather()
    {
        // The smallest positive float gives a roll that is allowed to run but practically never
        // hits.
        cfg.huntChance = Float.MIN_VALUE;
        EntityWolf alpha = wolf(0, 0, 1);
        EntityPlayerMP player = player(12, 0);
        tick(6);
        cfg.huntChance = 1;
        // With the chance now at 1, the check below still finds no stalk target, which shows the
        // same sighting is not rolled a second time.
        tick(6);
        assertNull(EntityAIWolfPack.of(alpha).getStalkTarget());
        // Out of view and back: a new sighting, rolled again.
        move(player, 40, 0);
        tick(6);
        move(player, 12, 0);
        tick(6);
        assertSame(player, EntityAIWolfPack.of(alpha).getStalkTarget());

        // Cold: needs a Simple Difficulty reading at or below coldTemperature.
        cfg.huntCondition = 2;
        // Placed 300 blocks away, so this alpha cannot see the first pair.
        EntityWolf cold = wolf(300, 0, 1);
        player(312, 0);
        tick(6);
        // A reading of 15 gives no hunt while 5 gives one, so this check passes only if
        // coldTemperature is at least 5 and below 15.
        TemperatureUtil.internal = (world, pos) -> 15;
        tick(6);
        assertNull(EntityAIWolfPack.of(cold).getStalkTarget());
        TemperatureUtil.internal = (world, pos) -> 5;
        tick(6);
        assertNotNull(EntityAIWolfPack.of(cold).getStalkTarget());

        cfg.huntCondition = 1;
        // The world time is saved because the night check changes it, and the finally block puts
        // it back so later tests run at the original time.
        long time = world.func_72820_D();
        try
        {
            EntityWolf night = wolf(600, 0, 1);
            player(612, 0);
            // Under condition 1, a world time of 6000 gives no hunt and 18000 does.
            world.func_72912_H().func_76068_b(6000);
            tick(6);
            assertNull(EntityAIWolfPack.of(night).getStalkTarget());
            world.func_72912_H().func_76068_b(18000);
            tick(6);
            assertNotNull(EntityAIWolfPack.of(night).getStalkTarget());
        }
        finally
        {
            world.func_72912_H().func_76068_b(time);
        }
    }

    @Test
    void calmingItemBringsTheAlphaToSitAndTributeSatisfiesIt()
    {
        useCalmingItems();
        EntityWolf alpha = wolf(0, 0, 1);
        // At 1.5 blocks the player is close enough for the retrieve task, and the held lock_key is
        // what sets it off.
        EntityPlayerMP player = player(1.5, 0);
        ItemStack keys = item("lock_key", 5);
        player.func_184201_a(EntityEquipmentSlot.MAINHAND, keys);
        tick(6);
        assertTrue(running(alpha.field_70714_bg, EntityAIWolfRetrieve.class));
        assertTrue(alpha.func_70906_o() && alpha.func_70922_bv());
        assertNull(alpha.func_70638_az());

        // True means the handler took the item. The first hand-in is not enough and takes one key,
        // 5 → 4.
        assertTrue(interact(player, alpha, keys));
        assertEquals("fendalin.wolfpack.unsatisfied", lastMessage(player));
        assertEquals(4, keys.func_190916_E());
        // The second hand-in satisfies the alpha and takes another key, 4 → 3.
        assertTrue(interact(player, alpha, keys));
        assertEquals("fendalin.wolfpack.satisfied", lastMessage(player));
        tick(6);
        // Once satisfied, the alpha walks away and stops sitting.
        assertTrue(running(alpha.field_70714_bg, EntityAIWolfWalkAway.class));
        assertFalse(alpha.func_70906_o());
        assertNull(alpha.func_70638_az());

        // A new item bonds: the alpha sits facing the player and waits for more.
        assertTrue(interact(player, alpha, item("keyslave", 1)));
        assertTrue(lastMessage(player).startsWith("fendalin.wolfpack.bonding."));
        tick(3);
        assertTrue(alpha.func_70906_o() && alpha.func_70922_bv());
        // The same item again is not taken.
        assertTrue(interact(player, alpha, keys));
        assertEquals("fendalin.wolfpack.uninterested", lastMessage(player));
        // Still 3: the uninterested answer takes nothing.
        assertEquals(3, keys.func_190916_E());
        // Items that are not calming items are left to vanilla.
        assertFalse(interact(player, alpha, ItemStack.field_190927_a));
        assertFalse(alpha.func_70909_n());
    }

    @Test
    void givingEveryCalmingItemTamesTheAlpha()
    {
        useCalmingItems();
        EntityWolf alpha = wolf(0, 0, 1);
        EntityWolf member = wolf(3, 0, 0);
        EntityPlayerMP player = player(1.5, 0);
        player.func_184201_a(EntityEquipmentSlot.MAINHAND, item("lock_key", 1));
        tick(6);

        // Each call puts a fresh one-item stack in the hand, so the held lock_key from above is
        // replaced and not used up.
        interact(player, alpha, item("lock_key", 1));
        interact(player, alpha, item("keyslave", 1));
        // Two of the three valid items are not enough to tame.
        assertFalse(alpha.func_70909_n());
        interact(player, alpha, item("keyslave_alt", 1));
        assertEquals("fendalin.wolfpack.tamed", lastMessage(player));
        assertTrue(alpha.func_70909_n());
        assertEquals(player.func_110124_au(), alpha.func_184753_b());
        // Taming the alpha breaks up its pack, and the former member has no alpha left.
        assertNull(WolfPackHandler.getPackAlphaId(member));
    }

    @Test
    void alphaTamedWhileWalkingAwayIsLeftSitting()
    {
        useCalmingItems();
        EntityWolf alpha = wolf(0, 0, 1);
        EntityPlayerMP player = player(1.5, 0);
        ItemStack keys = item("lock_key", 2);
        player.func_184201_a(EntityEquipmentSlot.MAINHAND, keys);
        tick(6);
        // Two hand-ins from a two-key stack satisfy the alpha and start the walk-away.
        interact(player, alpha, keys);
        interact(player, alpha, keys);
        tick(6);
        assertTrue(running(alpha.field_70714_bg, EntityAIWolfWalkAway.class));

        // The two remaining items complete the set and tame the alpha even while it walks away.
        interact(player, alpha, item("keyslave", 1));
        interact(player, alpha, item("keyslave_alt", 1));
        assertTrue(alpha.func_70909_n());
        // The sit task starts only on the ground.
        alpha.field_70122_E = true;
        tick(6);
        assertTrue(alpha.func_70906_o());
    }

    @Test
    void alphaDuelKeepsOthersOutAndTheLoserFleesLeavingItsPack()
    {
        EntityWolf first = wolf(0, 0, 1);
        EntityWolf member = wolf(3, 0, 0);
        EntityWolf second = wolf(500, 0, 1);
        EntityWolf loner = wolf(900, 0, 0);
        // Moving second 10 blocks from first puts two alphas in range of each other, which starts
        // the duel.
        move(second, 10, 0);
        // The loner sits 3 blocks from first, close enough to try to join in.
        move(loner, 0, 3);
        tick(10);
        assertSame(second, first.func_70638_az());
        assertSame(first, second.func_70638_az());

        // Only the rival may hurt a dueling alpha, and no other wolf keeps it as a target.
        assertFalse(first.func_70097_a(DamageSource.func_76358_a(loner), 2));
        assertFalse(first.func_70097_a(DamageSource.func_76358_a(member), 2));
        assertTrue(first.func_70097_a(DamageSource.func_76358_a(second), 2));
        // The rival's 2 points of damage land as 2.5, a factor of 1.25, so 16 − 2.5 = 13.5.
        assertEquals(16F - 2.5F, first.func_110143_aJ());
        // The loner targets first directly, and one tick later that target has been cleared.
        loner.func_70624_b(first);
        tick(1);
        assertNull(loner.func_70638_az());

        // At 3 health the duel is lost, and after 6 ticks first flees from second.
        first.func_70606_j(3);
        tick(6);
        EntityAIWolfPack pack = EntityAIWolfPack.of(first);
        assertSame(second, pack.getFleeFrom());
        // The loser stays an alpha, but its member has gone over to the winner.
        assertTrue(WolfPackHandler.isAlpha(first));
        assertNull(first.func_70638_az());
        assertNull(second.func_70638_az());
        assertEquals(second.func_110124_au(), WolfPackHandler.getPackAlphaId(member));
        assertTrue(running(first.field_70714_bg, EntityAIWolfFlee.class));
        // While fleeing, it still takes no damage from wolves other than the rival.
        assertFalse(first.func_70097_a(DamageSource.func_76358_a(loner), 1));
    }

    @Test
    void wildWolfBitesAreScaledOnPlayersAndForAlphas()
    {
        EntityWolf loner = wolf(0, 0, 0);
        EntityWolf alpha = wolf(300, 0, 1);
        // Never spawned: this wolf serves only as a damage source.
        EntityWolf tamed = new EntityWolf(world);
        tamed.func_70903_f(true);
        EntityPlayerMP player = player(2, 0);
        EntitySheep sheep = spawn(new EntitySheep(world), 302, 0);

        player.func_70097_a(DamageSource.func_76358_a(loner), 4);
        // All three bites deal 4 against a starting health of 20. The loner deals 2 (20 → 18), the
        // alpha 2.5 (→ 15.5) and the tamed wolf the full 4 (→ 11.5), so wild bites on players are
        // halved and alpha bites get 1.25 on top.
        assertEquals(18F, player.func_110143_aJ());
        player.func_70097_a(DamageSource.func_76358_a(alpha), 4);
        assertEquals(15.5F, player.func_110143_aJ());
        player.func_70097_a(DamageSource.func_76358_a(tamed), 4);
        assertEquals(11.5F, player.func_110143_aJ());
        float health = sheep.func_110143_aJ();
        sheep.func_70097_a(DamageSource.func_76358_a(alpha), 4);
        // On the sheep, the alpha's 4 becomes 5, the same 1.25 alpha factor without halving.
        assertEquals(health - 5F, sheep.func_110143_aJ());
    }

    @Test
    void angryPackWolvesGetTheSpeedBonusOnlyWhileTheirPlayerIsFar()
    {
        // Zero stalk seconds make the alpha attack as soon as it sees the player.
        cfg.stalkSeconds = 0;
        EntityWolf alpha = wolf(0, 0, 1);
        EntityWolf loner = wolf(600, 0, 0);
        EntityPlayerMP player = player(20, 0);
        // The loner targets another player 20 blocks away, the same distance as the alpha's
        // player, so packless status is the only difference.
        loner.func_70624_b(spawn(new EntityPlayerMP(world, "far"), 620, 0));
        tick(10);

        assertSame(player, alpha.func_70638_az());
        // 0.3 * 1.25 for the pack alpha against a plain 0.3 for the loner.
        assertEquals(0.3 * 1.25, speed(alpha), 1e-9);
        assertEquals(0.3, speed(loner), 1e-9);
        move(player, 5, 0);
        tick(5);
        assertSame(player, alpha.func_70638_az());
        // With the player now 5 blocks away the bonus is gone, so the far threshold lies above 5
        // and at most 20.
        assertEquals(0.3, speed(alpha), 1e-9);
    }

    @Test
    void targetsAreCleanedUpAndBreedingItemsRefusedWhileHunting()
    {
        cfg.stalkSeconds = 0;
        EntityWolf alpha = wolf(0, 0, 1);
        EntityPlayerMP player = player(20, 0);
        tick(4);
        assertSame(player, alpha.func_70638_az());
        // Past the alpha's follow range (32) the target is dropped.
        move(player, 40, 0);
        tick(5);
        assertNull(alpha.func_70638_az());
        // The flag read back by func_70919_bu is set by hand, and with no target it is cleared
        // within 5 ticks.
        alpha.func_70916_h(true);
        tick(5);
        assertFalse(alpha.func_70919_bu());

        EntityWolf loner = wolf(600, 0, 0);
        EntitySheep sheep = spawn(new EntitySheep(world), 602, 0);
        // The loner targets a sheep that is then killed, and its target is cleared within 5 ticks.
        loner.func_70624_b(sheep);
        sheep.func_70106_X();
        tick(5);
        assertNull(loner.func_70638_az());

        // A bare Item named minecraft:beef that never goes into the item registry.
        Item beef = new Item().setRegistryName(new ResourceLocation("minecraft", "beef"));
        EntityPlayerMP feeder = player(601, 0);
        // With no target, the handler lets the beef go through to vanilla.
        assertFalse(interact(feeder, loner, new ItemStack(beef)));
        loner.func_70624_b(feeder);
        PlayerInteractEvent.EntityInteract event = new PlayerInteractEvent.EntityInteract(feeder, EnumHand.MAIN_HAND, loner);
        // With the feeder as its target, the same interaction (the beef is still in hand) is
        // cancelled with a FAIL result.
        assertTrue(MinecraftForge.EVENT_BUS.post(event));
        assertEquals(EnumActionResult.FAIL, event.getCancellationResult());
    }

    @Test
    void debugLoggingWritesStateDumps()
    {
        List<String> lines = new ArrayList<>();
        Logger logger = (Logger) FendaLin.LOGGER;
        Level level = logger.getLevel();
        // Collects formatted messages from the mod logger so the test can match them.
        AbstractAppender appender = new AbstractAppender("wolfpack-test", null, null, true, Property.EMPTY_ARRAY)
        {
            @Override
            public void append(LogEvent event)
            {
                lines.add(event.getMessage().getFormattedMessage());
            }
        };
        appender.start();
        logger.addAppender(appender);
        // INFO is forced so the debug dumps reach the appender whatever level the logger had.
        logger.setLevel(Level.INFO);
        try
        {
            cfg.debugLogging = true;
            EntityWolf alpha = wolf(0, 0, 1);
            player(12, 0);
            // 105 ticks cover the alpha's creation, the hunt roll and at least one periodic state
            // dump.
            tick(105);
            // Dumps identify a wolf as "#", its entity id and "[", which keeps matches to this
            // alpha only.
            String id = "#" + alpha.func_145782_y() + "[";
            assertTrue(lines.stream().anyMatch(l -> l.startsWith("[WolfPack] Alpha" + id) && l.endsWith("new wolf became an alpha")));
            assertTrue(lines.stream().anyMatch(l -> l.contains(id) && l.contains("hunt roll hit")));
            assertTrue(lines.stream().anyMatch(l -> l.contains(id) && l.contains(" STATE target=none") && l.contains("EntityAIWolfStalk")));

            cfg.debugLogging = false;
            lines.clear();
            tick(100);
            // With debugLogging off, nothing is logged in 100 ticks.
            assertTrue(lines.isEmpty());
        }
        finally
        {
            logger.removeAppender(appender);
            // The appender and level are restored in finally, so a failed assertion does not leave
            // the shared logger changed.
            logger.setLevel(level);
        }
    }
}
