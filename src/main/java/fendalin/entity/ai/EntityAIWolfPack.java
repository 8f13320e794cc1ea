package fendalin.entity.ai;

import fendalin.config.ForgeConfigHandler;
import fendalin.config.folders.WolfPackConfig;
import fendalin.handlers.WolfPackDebug;
import fendalin.handlers.WolfPackHandler;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import javax.annotation.Nullable;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.ai.EntityAINearestAttackableTarget;
import net.minecraft.entity.ai.EntityAITasks;
import net.minecraft.entity.passive.EntityWolf;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;

/**
 * Player-targeting task for wild pack wolves. The pack alpha rolls against visible players to start a
 * hunt, stalks the chosen player for a while and then attacks. A player holding a calming item can
 * instead pay tribute to the alpha during the stalk. Non-alpha pack members follow their alpha's
 * stalk target ({@link #getStalkTarget()}). Also tracks duels with rival wolves and fleeing.
 */
public class EntityAIWolfPack extends EntityAINearestAttackableTarget<EntityPlayer>
{
    /** How often (ticks) a wolf re-checks its pack membership. */
    private static final int PACK_CHECK_INTERVAL = 40;
    /** Minimum walk-away time (ticks) kept after a wait for a further gift. */
    private static final long MIN_WALK_AFTER_WAIT = 60L;

    private final EntityWolf wolf;
    /** Players already rolled against during the current visibility session. */
    private final Set<EntityPlayer> rolledThisSighting = new HashSet<>();
    /** Cached pack alpha, re-looked up at most every {@link #PACK_CHECK_INTERVAL} calls while unknown. */
    @Nullable private EntityWolf cachedAlpha = null;
    /** Calls left until the next pack membership check. */
    private int packCheckCooldown = 0;

    /** Player currently being stalked (or retrieved from), else null. */
    @Nullable private EntityPlayer stalkTarget = null;
    /** Time (world ticks) when the current stalk window ends. */
    private long stalkEnd = 0;
    /** Start of the current out-of-sight streak after the stalk window ended (0 = not currently unseen). */
    private long unseenSince = 0;
    /** Rival wolf if currently dueling, else null. */
    @Nullable private EntityWolf rival = null;
    /** Time (world ticks) when the current duel times out. */
    private long duelEnd = 0;
    /** Time (world ticks) before which this wolf may not start another duel. */
    private long rivalCooldownUntil = 0;
    /** Next time (world ticks) a rival scan is due. */
    private long nextRivalCheck = 0;
    /** Wolf this one is fleeing from, else null. */
    @Nullable private EntityWolf fleeFrom = null;
    /** Time (world ticks) when the flight ends. */
    private long fleeUntil = 0;
    /** True while the alpha is waiting for tribute from its stalk target rather than stalking it. */
    private boolean retrieving = false;
    /** True once the tribute window of the current stalk has been started. */
    private boolean tributeStarted = false;
    /** Stalk time left (ticks) frozen while a retrieval runs. */
    private long stalkRemaining = 0;
    /** Tribute time left (ticks) frozen while the calming item is put away. */
    private long retrieveRemaining = 0;
    /** Time (world ticks) when the current retrieval ends. */
    private long retrieveEnd = 0;
    /** Number of gifts wanted, rolled per item on the first gift of that item. */
    private final Map<String, Integer> itemsWanted = new HashMap<>();
    /** Fraction of the tribute delivered so far; each gift adds 1/wanted, satisfaction at 1.0. */
    private double tributeProgress = 0;
    /** Player who last satisfied the wolf, or null when not satisfied. */
    @Nullable private UUID satisfiedBy = null;
    /** Time (world ticks) when the current satisfaction ends. */
    private long satisfiedUntil = 0;
    /** Walk-away heading (radians) picked randomly when the wolf is satisfied. */
    private double walkAwayAngle = 0;
    /** Player the satisfied wolf waits for, else null. */
    @Nullable private EntityPlayer waitFor = null;
    /** Time (world ticks) when the current wait ends. */
    private long waitUntil = 0;
    /** Satisfaction time (ticks) kept after the wait ends. */
    private long walkRemaining = 0;
    /** Items the current tame player has given; all of them together tame the wolf. */
    private final Set<String> tameItems = new HashSet<>();
    /** Player whose tame-item tally is being kept. */
    @Nullable private UUID tamePlayer = null;
    /** Time (world ticks) after which the tame-item tally is reset. */
    private long tameUntil = 0;
    /** Player the wolf remembers and attacks on sight, else null. */
    @Nullable private UUID rememberedPlayer = null;
    /** Time (world ticks) when that memory expires. */
    private long rememberUntil = 0;
    /** Whether the wolf had player aggro at the last {@link #lostPlayerAggro} call. */
    private boolean hadPlayerAggro = false;

    public EntityAIWolfPack(EntityWolf wolf)
    {
        // Sight is checked, targets are not limited to nearby ones; targets are picked by rollForPlayer.
        super(wolf, EntityPlayer.class, 0, true, false, null);
        this.wolf = wolf;
    }

    @Override
    public boolean func_75250_a()
    {
        WolfPackConfig cfg = ForgeConfigHandler.wolfpack;

        // Disabled / tamed / puppy wolves never run pack logic, and a duel or a flight overrides everything.
        if (!cfg.enabled || wolf.func_70909_n() || wolf.func_70631_g_() || rival != null || isFleeing())
        {
            if (stalkTarget != null)
            {
                WolfPackDebug.log(wolf, "stalk of {} called off (tamed/child/duel/fleeing)", WolfPackDebug.describe(stalkTarget));
            }
            stopStalking();
            return false;
        }

        // Mid-stalk: keep out of combat and advance the timer. Only once the stalk window
        // expires does the wolf attack.
        if (stalkTarget != null)
        {
            // Another attack target or an invalid stalk target ends the stalk.
            if (wolf.func_70638_az() != null || !isValidStalkTarget(stalkTarget))
            {
                WolfPackDebug.log(wolf, "stalk of {} called off: attack target {}, valid {}",
                    WolfPackDebug.describe(stalkTarget), WolfPackDebug.describe(wolf.func_70638_az()), isValidStalkTarget(stalkTarget));
                stopStalking();
                // Allow the visible players to be rolled again.
                rolledThisSighting.clear();
            }
            else
            {
                long now = wolf.field_70170_p.func_82737_E();
                if (!retrieving && canRetrieve(stalkTarget, cfg))
                {
                    startRetrieval(cfg, now);
                    WolfPackDebug.log(wolf, "{} pulled out a calming item: tribute, {} ticks left", WolfPackDebug.describe(stalkTarget), retrieveEnd - now);
                }
                else if (retrieving && !WolfPackHandler.isHoldingCalmingItem(stalkTarget))
                {
                    stopRetrieval(now);
                    WolfPackDebug.log(wolf, "{} put the calming item away: back to stalking, {} ticks left", WolfPackDebug.describe(stalkTarget), stalkEnd - now);
                }
                // While retrieving, only the tribute window counts; the stalk window is frozen in
                // stalkRemaining. Returning false keeps the task from starting.
                if (now < (retrieving ? retrieveEnd : stalkEnd))
                {
                    return false;
                }
                // The window elapsed. If the target can't be seen, the wolf gives up once it has
                // stayed unseen for more than loseSightTicks; the streak start is recorded rather
                // than counted per call.
                if (!func_75296_a(stalkTarget, false))
                {
                    if (unseenSince == 0)
                    {
                        unseenSince = now;
                    }
                    else if (now - unseenSince > cfg.loseSightTicks)
                    {
                        WolfPackDebug.log(wolf, "lost sight of {} after the stalking: gives up", WolfPackDebug.describe(stalkTarget));
                        stopStalking();
                    }
                    return false;
                }
                WolfPackDebug.log(wolf, "{} over: attacks {}", retrieving ? "tribute time" : "stalking", WolfPackDebug.describe(stalkTarget));
                // The target is set before stopStalking, which never touches field_75309_a, so the
                // task's start picks this player up.
                field_75309_a = stalkTarget;
                stopStalking();
                return true;
            }
        }

        // Only the pack alpha rolls for new targets.
        if (!WolfPackHandler.isAlpha(wolf))
        {
            return false;
        }

        return rollForPlayer(cfg);
    }

    /**
     * Rolls against each visible player (alpha only) until one hunts. Players already rolled this
     * sighting are skipped, and the player who satisfied the wolf is ignored. A remembered player
     * is attacked (or, holding a calming item, asked for tribute) without a roll.
     */
    private boolean rollForPlayer(WolfPackConfig cfg)
    {
        List<EntityPlayerMP> visible = wolf.field_70170_p.func_175661_b(EntityPlayerMP.class, field_82643_g);
        // Nearest first.
        visible.sort(field_75306_g);
        // Drop players no longer in view, so a returning player is rolled again.
        rolledThisSighting.retainAll(visible);
        // A satisfied wolf shows no interest in the player who satisfied it.
        visible.removeIf(this::isSatisfiedWith);

        // A remembered player is attacked on sight without a roll, unless they hold a calming item.
        for (EntityPlayer player : visible)
        {
            if (isRemembered(player))
            {
                rolledThisSighting.add(player);
                if (canRetrieve(player, cfg))
                {
                    // Straight to tribute, with no stalk time left afterwards.
                    startStalking(player, cfg);
                    // Zeroing the frozen stalk time means that if the player puts the item away,
                    // stopRetrieval sets stalkEnd to now and the attack follows as soon as the
                    // player is seen.
                    stalkRemaining = 0;
                    WolfPackDebug.log(wolf, "remembers {}, holds a calming item: straight to tribute", WolfPackDebug.describe(player));
                    return false;
                }
                WolfPackDebug.log(wolf, "remembers {}: attacks right away", WolfPackDebug.describe(player));
                field_75309_a = player;
                return true;
            }
        }
        // Hunt rolls only happen in hunting weather with a positive chance.
        if (!(cfg.huntChance <= 0.0f) && WolfPackHandler.isHuntingWeather(wolf))
        {
            // Each player is rolled once per sighting.
            for (EntityPlayer player : visible)
            {
                // A player is marked before the roll, so a missed roll is not retried until they
                // leave view or the set is cleared.
                if (!rolledThisSighting.add(player))
                {
                    continue;
                }
                // nextFloat is below 1, so a huntChance of 1 or more always hits.
                if (wolf.func_70681_au().nextFloat() < cfg.huntChance)
                {
                    // With stalking off and no tribute to ask for, attack straight away.
                    if (cfg.stalkSeconds <= 0 && !canRetrieve(player, cfg))
                    {
                        WolfPackDebug.log(wolf, "hunt roll hit {}: attacks (no stalking)", WolfPackDebug.describe(player));
                        field_75309_a = player;
                        return true;
                    }
                    // Stalk first; the attack starts once the stalk window elapses.
                    startStalking(player, cfg);
                    WolfPackDebug.log(wolf, "hunt roll hit {}: {}", WolfPackDebug.describe(player), retrieving ? "tribute (holds a calming item)" : "stalking");
                    return false;
                }
                WolfPackDebug.log(wolf, "hunt roll missed {}", WolfPackDebug.describe(player));
            }
            return false;
        }
        return false;
    }

    /** Begins stalking {@code player}: starts the stalk window and, if that player is holding a calming item (alpha only), goes straight into tribute. */
    private void startStalking(EntityPlayer player, WolfPackConfig cfg)
    {
        long now = wolf.field_70170_p.func_82737_E();
        stalkTarget = player;
        // Seconds are converted to ticks at 20 per second. For example, 30 s gives a window of 600
        // ticks.
        stalkEnd = now + cfg.stalkSeconds * 20L;
        unseenSince = 0;
        retrieving = false;
        tributeStarted = false;
        if (canRetrieve(player, cfg))
        {
            startRetrieval(cfg, now);
        }
    }

    private void stopStalking()
    {
        stalkTarget = null;
        unseenSince = 0;
        retrieving = false;
        tributeStarted = false;
    }

    /** Whether this wolf, as alpha, will take tribute from {@code player} holding a calming item. */
    private boolean canRetrieve(EntityPlayer player, WolfPackConfig cfg)
    {
        return cfg.retrievalSeconds > 0 && WolfPackHandler.isAlpha(wolf) && WolfPackHandler.isHoldingCalmingItem(player);
    }

    private void startRetrieval(WolfPackConfig cfg, long now)
    {
        // The unexpired stalk time is frozen here and restored by stopRetrieval. For example,
        // stalkEnd 1000 at now 700 keeps 300 ticks. A window that already passed keeps 0 rather
        // than a negative value.
        stalkRemaining = Math.max(0L, stalkEnd - now);
        retrieving = true;
        // startStalking clears tributeStarted, so the full tribute window is granted only once per
        // stalk.
        if (tributeStarted)
        {
            // The tribute window of this stalk already started: resume it instead of restarting,
            // so putting the item away and out again does not buy more time.
            retrieveEnd = now + retrieveRemaining;
            return;
        }
        tributeStarted = true;
        retrieveEnd = now + cfg.retrievalSeconds * 20L;
        // A fresh tribute for this stalk.
        itemsWanted.clear();
        tributeProgress = 0;
    }

    private void stopRetrieval(long now)
    {
        // Pausing the tribute shifts the stalk window forward by its frozen remainder. For
        // example, retrieveEnd 900 at now 800 saves 100 tribute ticks, and 300 saved stalk ticks
        // give stalkEnd = 1100.
        retrieveRemaining = Math.max(0L, retrieveEnd - now);
        retrieving = false;
        stalkEnd = now + stalkRemaining;
    }

    /**
     * The player this wolf is waiting on for tribute, or null. Returns null while fighting, dueling
     * or fleeing.
     */
    @Nullable
    public EntityPlayer getRetrieveTarget()
    {
        if (retrieving && stalkTarget != null && wolf.func_70638_az() == null && rival == null && !isFleeing()
            && isValidStalkTarget(stalkTarget))
        {
            return stalkTarget;
        }
        return null;
    }

    /**
     * True while this wolf is satisfied by the {@link #satisfiedBy player} who paid its tribute,
     * until the timer runs out or the wolf starts fighting, dueling or fleeing.
     */
    public boolean isSatisfied()
    {
        if (satisfiedBy == null)
        {
            return false;
        }
        if (wolf.field_70170_p.func_82737_E() < satisfiedUntil && wolf.func_70638_az() == null && rival == null && !isFleeing())
        {
            return true;
        }
        // Time's up, or a fight broke out: the player who satisfied the wolf can be rolled again.
        UUID done = satisfiedBy;
        // The match is made by UUID rather than by object, so every entry for that player is
        // removed.
        rolledThisSighting.removeIf(player -> player.func_110124_au().equals(done));
        WolfPackDebug.log(wolf, "no longer satisfied (time up, or fighting)");
        satisfiedBy = null;
        // The wait ends together with the satisfaction.
        waitFor = null;
        return false;
    }

    /**
     * @return the player the satisfied wolf is waiting for, or null when the wait is over, the wolf
     * is no longer satisfied, or the player is dead or in another world.
     */
    @Nullable
    public EntityPlayer getWaitTarget()
    {
        if (waitFor == null)
        {
            return null;
        }
        if (isSatisfied() && wolf.field_70170_p.func_82737_E() < waitUntil
            && waitFor.func_70089_S() && waitFor.field_70170_p == wolf.field_70170_p)
        {
            return waitFor;
        }
        // The wait is cleared once, so later calls return null at once.
        waitFor = null;
        return null;
    }

    /** True while the wolf is satisfied by this player. */
    private boolean isSatisfiedWith(EntityPlayer player)
    {
        // isSatisfied is evaluated first, so satisfiedBy is non-null when equals runs.
        return isSatisfied() && satisfiedBy.equals(player.func_110124_au());
    }

    public double getWalkAwayAngle()
    {
        return walkAwayAngle;
    }

    /**
     * Outcome of giving the wolf an item:
     * <ul>
     *   <li>{@link #REFUSED}: the wolf neither wants tribute from this player nor is satisfied by them.</li>
     *   <li>{@link #UNINTERESTED}: the satisfied wolf already got this item from this player.</li>
     *   <li>{@link #WANTS_MORE}: the tribute is not complete yet; the tribute window restarts.</li>
     *   <li>{@link #SATISFIED}: the tribute is complete.</li>
     *   <li>{@link #BONDING}: a new item given to the satisfied wolf; it waits for the player.</li>
     *   <li>{@link #TAMED}: the player has now given every item of the set.</li>
     * </ul>
     */
    public enum Tribute
    {
        REFUSED, UNINTERESTED, WANTS_MORE, SATISFIED, BONDING, TAMED
    }

    /** Handles {@code player} giving {@code item}; {@code min}/{@code max} bound how many of it the tribute wants, {@code allItems} is the full tame set. */
    public Tribute giveTribute(EntityPlayer player, String item, int min, int max, Set<String> allItems)
    {
        WolfPackConfig cfg = ForgeConfigHandler.wolfpack;
        long now = wolf.field_70170_p.func_82737_E();
        // This is a reference comparison, because getRetrieveTarget returns the stalkTarget object
        // itself.
        if (getRetrieveTarget() == player)
        {
            // The number wanted is rolled on the first gift of each item; every gift adds its share.
            int lo = Math.max(1, min);
            // The count is rolled once per item and kept until the next fresh tribute. For
            // example, min 2 and max 4 give a roll of 2, 3 or 4. Min 0 and max 0 give lo 1 and a
            // bound of 1, so exactly one gift is wanted. A max below min collapses to min.
            int wanted = itemsWanted.computeIfAbsent(item,
                k -> lo + wolf.func_70681_au().nextInt(Math.max(lo, max) - lo + 1));
            tributeProgress += 1.0 / wanted;
            // The same gift also counts toward the tame set.
            boolean tamed = addTameItem(player, item, allItems, now);
            // The threshold sits just under 1.0 because adding shares such as 1/3 three times may
            // not reach exactly 1.0 in floating point. Progress is shared across items, so an item
            // wanted twice adds 0.5 and an item wanted four times adds 0.25. A completed tame set
            // satisfies the wolf even when the tribute is short.
            if (tamed || tributeProgress >= 0.999999)
            {
                // Ending the stalk makes getRetrieveTarget return null, so the retrieve task stops
                // and later gifts take the satisfied branch.
                stopStalking();
                satisfiedBy = player.func_110124_au();
                satisfiedUntil = now + cfg.satisfiedSeconds * 20L;
                // The tame tally is kept alive at least as long as the satisfaction lasts.
                tameUntil = Math.max(tameUntil, satisfiedUntil);
                // Random walk-away heading.
                walkAwayAngle = wolf.func_70681_au().nextDouble() * Math.PI * 2;
                // A paid tribute clears the memory of this player.
                if (rememberedPlayer != null && rememberedPlayer.equals(player.func_110124_au()))
                {
                    rememberedPlayer = null;
                }
                return tamed ? Tribute.TAMED : Tribute.SATISFIED;
            }
            // Each partial gift restarts the full tribute window instead of adding time to it.
            retrieveEnd = now + cfg.retrievalSeconds * 20L;
            return Tribute.WANTS_MORE;
        }
        if (isSatisfiedWith(player))
        {
            // A satisfied wolf only takes items this player hasn't given it yet.
            if (isTameItemGiven(player, item, now))
            {
                return Tribute.UNINTERESTED;
            }
            boolean tamed = addTameItem(player, item, allItems, now);
            // Keep the remaining satisfaction time (at least MIN_WALK_AFTER_WAIT) for after the wait.
            if (getWaitTarget() == null)
            {
                walkRemaining = Math.max(satisfiedUntil - now, MIN_WALK_AFTER_WAIT);
            }
            waitFor = player;
            waitUntil = now + cfg.tributeWaitSeconds * 20L;
            satisfiedUntil = waitUntil + walkRemaining;
            tameUntil = Math.max(tameUntil, satisfiedUntil);
            return tamed ? Tribute.TAMED : Tribute.BONDING;
        }
        return Tribute.REFUSED;
    }

    /** Resets the tally when another player gives items or the tally has expired. */
    private void checkTameItems(EntityPlayer player, long now)
    {
        // The tally is still valid on the tick equal to tameUntil and resets only after it.
        if (tamePlayer == null || !tamePlayer.equals(player.func_110124_au()) || now > tameUntil)
        {
            tamePlayer = player.func_110124_au();
            tameItems.clear();
        }
    }

    /** True when this player has already given this item in the current tally. */
    private boolean isTameItemGiven(EntityPlayer player, String item, long now)
    {
        checkTameItems(player, now);
        return tameItems.contains(item);
    }

    /** Adds an item to the player's tally. Returns true when the tally now holds every item of {@code allItems}. */
    private boolean addTameItem(EntityPlayer player, String item, Set<String> allItems, long now)
    {
        checkTameItems(player, now);
        tameItems.add(item);
        // Every gift extends the tally's lifetime.
        tameUntil = now + Math.max(0, ForgeConfigHandler.wolfpack.rememberTargetSeconds) * 20L;
        // containsAll on an empty allItems is true, so then any gift tames.
        return tameItems.containsAll(allItems);
    }

    /** Forgets the tally if it belongs to {@code player}. */
    private void forgetTameItems(EntityPlayer player)
    {
        if (tamePlayer != null && tamePlayer.equals(player.func_110124_au()))
        {
            tamePlayer = null;
            tameItems.clear();
        }
    }

    /** How many items of the tame set have been given. */
    public int getTameProgress()
    {
        return tameItems.size();
    }

    /**
     * The player this wolf should stalk, or null. An alpha stalks its own target; a non-alpha pack
     * wolf near its alpha stalks whoever the alpha is stalking. Returns null while fighting,
     * dueling, fleeing or retrieving.
     */
    @Nullable
    public EntityPlayer getStalkTarget()
    {
        WolfPackConfig cfg = ForgeConfigHandler.wolfpack;
        if (!cfg.enabled || wolf.func_70909_n() || wolf.func_70631_g_() || wolf.func_70638_az() != null
            || rival != null || isFleeing())
        {
            return null;
        }
        // A retrieving wolf is handled by the retrieve task.
        if (stalkTarget != null)
        {
            return !retrieving && isValidStalkTarget(stalkTarget) ? stalkTarget : null;
        }
        if (WolfPackHandler.isAlpha(wolf))
        {
            return null; // Alphas only stalk players they chose themselves (above).
        }
        EntityWolf alpha = getPackAlpha();
        // Squared distances avoid a square root. For example, a packRadius of 16 compares against
        // 256.
        if (alpha == null || wolf.func_70068_e(alpha) > cfg.packRadius * cfg.packRadius)
        {
            return null;
        }
        // Follow the alpha's stalk.
        EntityAIWolfPack alphaAI = of(alpha);
        // The alpha's field is read directly, not through its getStalkTarget, so followers keep
        // stalking the player while the alpha sits waiting for tribute.
        if (alphaAI == null || alphaAI.stalkTarget == null)
        {
            return null;
        }
        return isValidStalkTarget(alphaAI.stalkTarget) ? alphaAI.stalkTarget : null;
    }

    /** A stalk target is valid while alive, in the same world, not a spectator or invulnerable, and within the configured give-up distance. */
    private boolean isValidStalkTarget(EntityPlayer player)
    {
        if (!player.func_70089_S() || player.field_70170_p != wolf.field_70170_p
            || player.func_175149_v() || player.field_71075_bZ.field_75102_a)
        {
            return false;
        }
        double giveUp = ForgeConfigHandler.wolfpack.stalkGiveUpDistance;
        // A give-up distance of 32 compares against 1024.
        return wolf.func_70068_e(player) <= giveUp * giveUp;
    }

    /** Returns the wolf's {@link EntityAIWolfPack} task, if it has one. */
    @Nullable
    public static EntityAIWolfPack of(EntityWolf wolf)
    {
        // The first matching task entry is returned.
        for (EntityAITasks.EntityAITaskEntry entry : wolf.field_70715_bh.field_75782_a)
        {
            if (entry.field_75733_a instanceof EntityAIWolfPack)
            {
                return (EntityAIWolfPack) entry.field_75733_a;
            }
        }
        return null;
    }

    /** The wolf's pack alpha, or null if it has none or on the client. */
    @Nullable
    public EntityWolf getPackAlpha()
    {
        if (wolf.field_70170_p.field_72995_K)
        {
            return null; // Packs exist only on the server.
        }
        UUID id = WolfPackHandler.getPackAlphaId(wolf);
        if (cachedAlpha != null)
        {
            // A missing pack id, a changed alpha UUID, an alpha that fails validation or a wolf
            // tamed since drops the cache.
            if (id == null || !id.equals(cachedAlpha.func_110124_au()) || !WolfPackHandler.isValidAlpha(cachedAlpha, wolf) || wolf.func_70909_n())
            {
                cachedAlpha = null; // pack changed or alpha no longer valid: recompute below
            }
        }
        // The cooldown counts down only while no alpha is cached. Starting at 0, the first call
        // decrements to -1 and looks up at once; later lookups come at most every 40 calls. A
        // cached, still valid alpha is returned without a lookup.
        if (cachedAlpha == null && --packCheckCooldown <= 0)
        {
            packCheckCooldown = PACK_CHECK_INTERVAL;
            cachedAlpha = WolfPackHandler.updatePackMembership(wolf);
        }
        return cachedAlpha;
    }

    /** Makes this wolf remember {@code player} until the given world time. */
    public void rememberTarget(EntityPlayer player, long until)
    {
        rememberedPlayer = player.func_110124_au();
        rememberUntil = until;
    }

    /** True while the wolf remembers {@code player}. Expired memories are cleared here. */
    private boolean isRemembered(EntityPlayer player)
    {
        if (rememberedPlayer == null)
        {
            return false;
        }
        // The memory still holds on the tick equal to rememberUntil.
        if (wolf.field_70170_p.func_82737_E() > rememberUntil)
        {
            rememberedPlayer = null;
            return false;
        }
        return rememberedPlayer.equals(player.func_110124_au());
    }

    /** Forgets who was rolled for, so the next sighting rolls again. */
    public void resetSightings()
    {
        rolledThisSighting.clear();
    }

    /**
     * Edge detector: true on the call where this wolf had player aggro at the previous call and no
     * longer has it.
     */
    public boolean lostPlayerAggro(boolean hasPlayerAggro)
    {
        // For example, the sequence true, false yields true once; a later false, false yields
        // false.
        boolean lost = hadPlayerAggro && !hasPlayerAggro;
        hadPlayerAggro = hasPlayerAggro;
        return lost;
    }

    @Nullable
    public EntityWolf getRival()
    {
        return rival;
    }

    /** True while this wolf is fleeing from a living wolf and the flight hasn't timed out. */
    public boolean isFleeing()
    {
        if (fleeFrom == null)
        {
            return false;
        }
        if (wolf.field_70170_p.func_82737_E() < fleeUntil && fleeFrom.func_70089_S())
        {
            return true;
        }
        fleeFrom = null;
        return false;
    }

    /** The wolf this one is currently fleeing from, or null. */
    @Nullable
    public EntityWolf getFleeFrom()
    {
        return isFleeing() ? fleeFrom : null;
    }

    /** Whether this wolf may start a duel now (not dueling or fleeing, cooldown expired). */
    public boolean canDuel(long now)
    {
        return rival == null && !isFleeing() && now >= rivalCooldownUntil;
    }

    /** Throttles the rival scan to one every {@code interval} ticks; returns true if a scan is due now. */
    public boolean isRivalCheckDue(long now, int interval)
    {
        if (now < nextRivalCheck)
        {
            return false;
        }
        // The next scan is scheduled from the current time, not from the previous due time, so
        // late calls do not bunch up.
        nextRivalCheck = now + interval;
        return true;
    }

    /** True once the duel has run past its end time. */
    public boolean isDuelOverdue(long now)
    {
        // The duel is still on at exactly duelEnd.
        return now > duelEnd;
    }

    public void startDuel(EntityWolf rival, long duelEnd)
    {
        this.rival = rival;
        this.duelEnd = duelEnd;
        // Starting a duel drops any stalk or tribute, which frees the stalk target.
        stopStalking();
    }

    /** Ends the current duel and sets the duel cooldown. */
    public void endDuel(long cooldownUntil)
    {
        rival = null;
        // After a duel, visible players can be rolled again.
        rolledThisSighting.clear();
        rivalCooldownUntil = cooldownUntil;
    }

    /** Starts fleeing from {@code from} until the given world time. */
    public void startFleeing(EntityWolf from, long until)
    {
        fleeFrom = from;
        fleeUntil = until;
        // Starting to flee also drops any stalk or tribute.
        stopStalking();
    }

    @Override
    public boolean func_75296_a(@Nullable EntityLivingBase target, boolean includeInvincibles)
    {
        if (!(target instanceof EntityPlayer))
        {
            return false;
        }
        // Only players within follow range are suitable targets.
        double followRange = func_111175_f();
        // A target exactly at follow range is rejected, because the comparison is >=.
        if (wolf.func_70068_e(target) >= followRange * followRange)
        {
            return false;
        }
        return super.func_75296_a(target, includeInvincibles);
    }

    /** One-line snapshot of the wolf pack AI state for debug logging. */
    public String debugState()
    {
        long now = wolf.field_70170_p.func_82737_E();
        return String.format("stalk=%s%s (%d left) satisfied=%s wait=%s remembered=%s (%d left) rival=%s fleeing=%s rolled=%d tameItems=%s",
            WolfPackDebug.describe(stalkTarget), retrieving ? " RETRIEVING" : "", (retrieving ? retrieveEnd : stalkEnd) - now,
            satisfiedBy != null ? satisfiedBy.toString().substring(0, 8) : "-",
            WolfPackDebug.describe(waitFor), rememberedPlayer != null ? rememberedPlayer.toString().substring(0, 8) : "-",
            rememberUntil - now, WolfPackDebug.describe(rival), isFleeing(), rolledThisSighting.size(), tameItems);
    }

    @Override
    public void func_75249_e()
    {
        WolfPackDebug.log(wolf, "pack target task starts attacking {}", WolfPackDebug.describe(field_75309_a));
        // Give up after the configured number of unseen ticks.
        func_190882_b(ForgeConfigHandler.wolfpack.loseSightTicks);
        // Attacking a player wipes that player's tame-item tally.
        if (field_75309_a instanceof EntityPlayer)
        {
            // This is done before super so the tally is gone when the attack begins.
            forgetTameItems(field_75309_a);
        }
        field_188509_g = field_75309_a;
        super.func_75249_e();
    }

    @Override
    public boolean func_75253_b()
    {
        WolfPackConfig cfg = ForgeConfigHandler.wolfpack;
        // Stop when disabled, tamed, dueling or fleeing.
        return cfg.enabled && !wolf.func_70909_n() && rival == null && !isFleeing() && super.func_75253_b();
    }

    @Override
    public void func_75251_c()
    {
        // Only do the vanilla reset (which clears the wolf's attack target) when the current target
        // is still this task's own and no other task is running; otherwise just forget our target.
        EntityLivingBase current = wolf.func_70638_az();
        WolfPackDebug.log(wolf, "pack target task stops (own target {}, current {})",
            WolfPackDebug.describe(field_188509_g), WolfPackDebug.describe(current));
        boolean takenOver = false;
        // The scan stops at the first running entry that is not this task.
        for (EntityAITasks.EntityAITaskEntry entry : this.wolf.field_70715_bh.field_75782_a)
        {
            if (entry.field_188524_c && entry.field_75733_a != this)
            {
                takenOver = true;
                break;
            }
        }
        if (current == null || (current == this.field_188509_g && !takenOver))
        {
            super.func_75251_c();
        }
        else
        {
            this.field_188509_g = null;
        }
        // Each stop lets the next start roll against visible players again.
        rolledThisSighting.clear();
    }
}
