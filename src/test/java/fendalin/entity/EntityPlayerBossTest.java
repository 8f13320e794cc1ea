/*
 * Drives a config-defined boss entity through a real server world. It covers entry application,
 * save and load, equipment parsing, extra NBT, targeting AIs, bow switching, flight, sounds, boss
 * bar, drops and infernal health. Entries are put into the shared
 * ForgeConfigHandler.playerbosses.bosses map, and a boss picks one up by the BossId tag it is
 * loaded with. Most config effects appear only after one world tick. Every entry id and spawned
 * entity is recorded so that cleanUp can undo it after each test. Each test spawns at its own x
 * range so that bosses from different tests stay far apart.
 */
package fendalin.entity;

import static org.junit.jupiter.api.Assertions.*;

import fendalin.config.ForgeConfigHandler;
import fendalin.config.folders.PlayerBossConfig;
import fendalin.config.folders.PlayerBossConfig.BossAI;
import fendalin.config.folders.PlayerBossConfig.BossEntry;
import fendalin.config.folders.PlayerBossConfig.FlightMode;
import fendalin.entity.ai.EntityAIBossFlight;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Set;
import java.util.UUID;
import java.util.stream.Collectors;

import net.minecraft.enchantment.Enchantment;
import net.minecraft.entity.Entity;
import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.entity.ai.EntityAITasks;
import net.minecraft.entity.ai.attributes.AttributeModifier;
import net.minecraft.entity.ai.attributes.IAttributeInstance;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.passive.EntityWolf;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.init.SoundEvents;
import net.minecraft.item.ItemBow;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.DamageSource;
import net.minecraft.util.ResourceLocation;
import net.minecraft.world.BossInfo;
import net.minecraft.world.BossInfoServer;
import net.minecraft.world.WorldServer;
import net.minecraft.inventory.EntityEquipmentSlot;
import net.minecraftforge.fml.common.FMLCommonHandler;
import net.minecraftforge.fml.common.registry.ForgeRegistries;
import net.minecraftforge.fml.relauncher.FMLLaunchHandler;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class EntityPlayerBossTest
{
    static final String KEY = "fendalin:lock_key";
    /**
     * The one server world shared by every test. It is set once in start and ticked by tick.
     */
    static WorldServer world;
    final List<Entity> spawned = new ArrayList<>();
    final List<String> ids = new ArrayList<>();

    @BeforeAll
    static void start() throws Exception
    {
        FMLLaunchHandler.start();
        world = FMLCommonHandler.instance().getMinecraftServerInstance().func_71218_a(0);
        // Registers a plain bow under minecraft:bow when the registry lacks one, so that entries
        // naming that id resolve to an ItemBow.
        if (!(ForgeRegistries.ITEMS.getValue(new ResourceLocation("minecraft", "bow")) instanceof ItemBow))
            ForgeRegistries.ITEMS.register(new ItemBow().setRegistryName(new ResourceLocation("minecraft", "bow")));
    }

    @AfterEach
    void cleanUp()
    {
        // Spawned entities are killed, and the world is ticked once so the removal takes effect
        // before the config entries are dropped.
        spawned.forEach(Entity::func_70106_X);
        world.func_72835_b();
        ids.forEach(ForgeConfigHandler.playerbosses.bosses::remove);
    }

    /**
     * Registers a fresh entry under the id in the global map and records the id, so cleanUp
     * removes it even if an assertion fails.
     */
    BossEntry entry(String id)
    {
        BossEntry entry = new BossEntry();
        ForgeConfigHandler.playerbosses.bosses.put(id, entry);
        ids.add(id);
        return entry;
    }

    EntityPlayerBoss boss(String id, double x, double y, double z)
    {
        NBTTagCompound tag = new NBTTagCompound();
        tag.func_74778_a("BossId", id);
        return load(tag, x, y, z);
    }

    EntityPlayerBoss load(NBTTagCompound tag, double x, double y, double z)
    {
        // The tag is read before the boss is positioned and added to the world, so the boss
        // already knows its BossId when it joins.
        EntityPlayerBoss boss = new EntityPlayerBoss(world);
        boss.func_70020_e(tag);
        return spawn(boss, x, y, z);
    }

    <T extends Entity> T spawn(T entity, double x, double y, double z)
    {
        entity.func_70107_b(x, y, z);
        world.func_72838_d(entity);
        spawned.add(entity);
        return entity;
    }

    static void tick(int times)
    {
        for (int i = 0; i < times; i++) world.func_72835_b();
    }

    static List<String> names(EntityAITasks tasks)
    {
        // Uses simple class names, sorted and with duplicates kept, so tests can compare task
        // lists without relying on insertion order.
        return tasks.field_75782_a.stream().map(t -> t.field_75733_a.getClass().getSimpleName()).sorted().collect(Collectors.toList());
    }

    static boolean flying(EntityPlayerBoss boss)
    {
        // True only while a flight task is both present and marked by field_188524_c; a flight
        // task that is registered but idle does not count.
        return boss.field_70714_bg.field_75782_a.stream().anyMatch(t -> t.field_75733_a instanceof EntityAIBossFlight && t.field_188524_c);
    }

    static Object field(Object owner, Class<?> type, String name) throws Exception
    {
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        return field.get(owner);
    }

    @Test
    void firstTickAppliesTheEntryOnceAndSaveAndLoadKeepIt()
    {
        // When the lookup returns null, an anonymous enchantment with that registry name is built
        // so the numeric id comparison below has a target.
        Enchantment curse = Enchantment.func_180305_b("minecraft:vanishing_curse");
        if (curse == null) curse = new Enchantment() {}.setRegistryName(new ResourceLocation("minecraft", "vanishing_curse"));
        BossEntry entry = entry("test_once");
        entry.name = "Test Boss";
        entry.maxHealth = 300;
        entry.attackDamage = 7;
        entry.equipment.mainhand = KEY + " {ench:[{lvl:1,name:\"minecraft:vanishing_curse\"}]}";
        entry.equipment.head = KEY + "@2";
        entry.weaponName = "Pencil";
        EntityPlayerBoss boss = boss("test_once", 0, 64, 0);
        // Entry settings are applied on the first world tick, not when the boss is spawned.
        tick(1);
        assertSame(entry, boss.getEntry());
        assertEquals(300, boss.func_110143_aJ());
        assertEquals(7, boss.func_110148_a(SharedMonsterAttributes.field_111264_e).func_111126_e());
        assertEquals("Test Boss", boss.func_70005_c_());
        ItemStack weapon = boss.func_184614_ca();
        assertEquals(KEY, weapon.func_77973_b().getRegistryName().toString());
        assertEquals("Pencil", weapon.func_82833_r());
        NBTTagCompound ench = weapon.func_77978_p().func_150295_c("ench", 10).func_150305_b(0);
        assertEquals(Enchantment.func_185258_b(curse), ench.func_74762_e("id"));
        assertFalse(ench.func_74764_b("name"));
        assertEquals(2, boss.func_184582_a(EntityEquipmentSlot.HEAD).func_77960_j());

        // Health and the main hand are changed after the first tick. The next tick must keep both,
        // which shows the entry is applied only once.
        boss.func_70606_j(120);
        boss.func_184201_a(EntityEquipmentSlot.MAINHAND, ItemStack.field_190927_a);
        tick(1);
        assertEquals(120, boss.func_110143_aJ());
        assertTrue(boss.func_184614_ca().func_190926_b());

        NBTTagCompound saved = new NBTTagCompound();
        boss.func_70014_b(saved);
        // Lowering maxHealth before reload shows that a loaded boss takes its max health from the
        // live entry. Its saved health of 120 and its empty main hand are still kept.
        entry.maxHealth = 150;
        EntityPlayerBoss loaded = load(saved, 0, 64, 0);
        tick(1);
        assertEquals("test_once", loaded.getBossId());
        assertEquals(120, loaded.func_110143_aJ());
        assertEquals(150, loaded.func_110138_aP());
        assertTrue(loaded.func_184614_ca().func_190926_b());

        // An id with no entry leaves getEntry null, and the AI, model and render scale fall back
        // to PLAYER_BOSS, PLAYER and 1.0.
        EntityPlayerBoss unknown = boss("test_no_such_boss", 0, 64, 0);
        tick(1);
        assertNull(unknown.getEntry());
        assertEquals(BossAI.PLAYER_BOSS, unknown.getAI());
        assertEquals(PlayerBossConfig.BossModel.PLAYER, unknown.getBossModel());
        assertEquals(1.0F, unknown.getRenderScale());
    }

    @Test
    void badItemsAndBadNbtInAnEntryAreHarmless()
    {
        BossEntry entry = entry("test_mistakes");
        // Each bad value is handled separately. An unknown item leaves the hand empty, unreadable
        // metadata "@x" keeps the item at damage 0, and broken NBT keeps the item with no tag.
        entry.equipment.mainhand = "minecraft:no_such_item";
        entry.equipment.offhand = KEY + "@x";
        entry.equipment.head = KEY + " {broken";
        entry.extraNbt = "{oops";
        EntityPlayerBoss boss = boss("test_mistakes", 0, 64, 20);
        tick(1);
        assertEquals("test_mistakes", boss.getBossId());
        assertTrue(boss.func_184614_ca().func_190926_b());
        assertEquals(0, boss.func_184592_cb().func_77960_j());
        assertEquals(KEY, boss.func_184592_cb().func_77973_b().getRegistryName().toString());
        assertNull(boss.func_184582_a(EntityEquipmentSlot.HEAD).func_77978_p());
        // Broken extraNbt is ignored, and health still ends at 200.
        assertEquals(200, boss.func_110143_aJ());
    }

    @Test
    void extraNbtIsMergedUnderTheBossOwnDataBeforeItJoins()
    {
        // Spaces around the text are allowed. The ForgeData part lands in the boss's entity data,
        // but the tag's own Glowing false wins over the extra Glowing:1b.
        entry("test_extra").extraNbt = " {ForgeData:{InfernalMobsMod:\"Storm\"},Glowing:1b,NoGravity:1b} ";
        NBTTagCompound tag = new NBTTagCompound();
        tag.func_74778_a("BossId", "test_extra");
        tag.func_74757_a("Glowing", false);
        // Nothing is ticked here, so the merge happens while the tag is loaded, before the boss
        // joins the world.
        EntityPlayerBoss boss = load(tag, 0, 64, 40);
        assertEquals("Storm", boss.getEntityData().func_74779_i("InfernalMobsMod"));
        assertFalse(boss.func_184202_aL());

        // Once BossInitialized is set in the tag, extraNbt is skipped entirely, and neither its
        // ForgeData nor its Glowing flag appears.
        tag.func_74757_a("BossInitialized", true);
        tag.func_82580_o("Glowing");
        EntityPlayerBoss initialized = load(tag, 0, 64, 40);
        assertFalse(initialized.getEntityData().func_74764_b("InfernalMobsMod"));
        assertFalse(initialized.func_184202_aL());
    }

    @Test
    void eachAiSetsUpItsTargetingAndTheBlacklistIsHonoured()
    {
        String hurt = "HurtByTarget", nearest = "EntityAINearestAttackableTarget";
        // Each row gives an AI name followed by the simple names of the target tasks it must
        // install. PASSIVE installs none.
        String[][] expected = {
                {"PLAYER_BOSS", hurt, nearest}, {"ZOMBIE", nearest, nearest, nearest, hurt}, {"SKELETON", nearest, nearest, hurt},
                {"SPIDER", hurt, "InDark", "InDark"}, {"ZOMBIE_PIGMAN", hurt, "WhileAngry"}, {"ENDERMAN", hurt, "Stare"},
                {"IRON_GOLEM", nearest, hurt}, {"PASSIVE"}};
        for (String[] row : expected)
        {
            entry("test_ai_" + row[0]).ai = BossAI.valueOf(row[0]);
            EntityPlayerBoss boss = boss("test_ai_" + row[0], 1000, 64, 0);
            tick(1);
            List<String> want = new ArrayList<>(Arrays.asList(row).subList(1, row.length));
            want.sort(null);
            assertEquals(want, names(boss.field_70715_bh), row[0]);
            List<String> goals = names(boss.field_70714_bg);
            // Only PASSIVE gets a panic goal and loses flight and melee, and only SKELETON gets
            // the avoid goal.
            assertEquals(row[0].equals("PASSIVE"), goals.contains("EntityAIPanic"), row[0]);
            assertEquals(!row[0].equals("PASSIVE"), goals.contains("EntityAIBossFlight") && goals.contains("MeleeAttack"), row[0]);
            assertEquals(row[0].equals("SKELETON"), goals.contains("EntityAIAvoidEntity"), row[0]);
            // Each row's boss is killed before the next row spawns at the same place, so their
            // tasks and targets cannot interact.
            boss.func_70106_X();
        }

        entry("test_alert");
        entry("test_alert_zombie").ai = BossAI.ZOMBIE;
        // The spotter and near bosses are 10 blocks apart and share an entry. The zombie is 5
        // blocks away under a different id, and far is 100 blocks away.
        EntityPlayerBoss spotter = boss("test_alert", 1100, 64, 0);
        EntityPlayerBoss near = boss("test_alert", 1110, 64, 0);
        EntityPlayerBoss zombie = boss("test_alert_zombie", 1105, 64, 0);
        EntityPlayerBoss far = boss("test_alert", 1200, 64, 0);
        tick(1);
        EntityPlayerMP player = spawn(new EntityPlayerMP(world, "Alerted"), 1100, 64, 5);
        spotter.func_70624_b(near);
        assertNull(spotter.func_70638_az());
        // Setting a player as target alerts the nearby boss with the same id. It does not alert
        // the boss with another id or the one 100 blocks away.
        spotter.func_70624_b(player);
        assertSame(player, spotter.func_70638_az());
        assertSame(player, near.func_70638_az());
        assertNull(zombie.func_70638_az());
        assertNull(far.func_70638_az());

        String[] blacklist = ForgeConfigHandler.playerbosses.targetBlacklist;
        try
        {
            ForgeConfigHandler.playerbosses.targetBlacklist = new String[] {" minecraft:* "};
            EntityWolf wolf = spawn(new EntityWolf(world), 1100, 64, 8);
            zombie.func_70624_b(wolf);
            assertNull(zombie.func_70638_az());
            zombie.func_70624_b(near);
            assertSame(near, zombie.func_70638_az());
        }
        finally
        {
            ForgeConfigHandler.playerbosses.targetBlacklist = blacklist;
        }
    }

    @Test
    void aBowInTheMainHandGivesTheBowAttackAndSwappingSwitches()
    {
        BossEntry entry = entry("test_bow");
        entry.equipment.mainhand = "minecraft:bow";
        EntityPlayerBoss boss = boss("test_bow", 2000, 64, 0);
        tick(1);
        assertTrue(boss.isHoldingBow());
        assertTrue(names(boss.field_70714_bg).contains("BowAttack"));
        assertFalse(names(boss.field_70714_bg).contains("MeleeAttack"));
        // Changing the main-hand item immediately swaps the attack task without a tick.
        boss.func_184201_a(EntityEquipmentSlot.MAINHAND, new ItemStack(ForgeRegistries.ITEMS.getValue(new ResourceLocation(KEY))));
        assertTrue(names(boss.field_70714_bg).contains("MeleeAttack"));
        assertFalse(names(boss.field_70714_bg).contains("BowAttack"));
        // The bow here is a new, unregistered ItemBow. The attack is still picked by item class,
        // and exactly one task at field_75731_b value 4 remains, so swapping replaces the task
        // instead of adding another.
        boss.func_184201_a(EntityEquipmentSlot.MAINHAND, new ItemStack(new ItemBow()));
        assertEquals(1, boss.field_70714_bg.field_75782_a.stream().filter(t -> t.field_75731_b == 4).count());
        assertTrue(names(boss.field_70714_bg).contains("BowAttack"));
    }

    @Test
    void flightFollowsTheModeTakeoffHoverDiveAndLanding()
    {
        entry("test_fly_always").flight.mode = FlightMode.ALWAYS;
        BossEntry bow = entry("test_fly_bow");
        bow.flight.mode = FlightMode.ALWAYS;
        bow.equipment.mainhand = "minecraft:bow";
        entry("test_fly_needed").flight.mode = FlightMode.WHEN_NEEDED;
        entry("test_fly_never").flight.mode = FlightMode.NEVER;
        // Each mode gets its own boss and player 100 blocks further along x, so earlier bosses
        // cannot target later players.
        double x = 3000;
        for (String id : new String[] {"test_fly_always", "test_fly_bow", "test_fly_needed", "test_fly_never"})
        {
            EntityPlayerBoss boss = boss(id, x, 64, 0);
            tick(1);
            // The player is 5 blocks ahead in +x at the boss's height. Bosses that are not ALWAYS
            // therefore have no reason to fly yet.
            EntityPlayerMP player = spawn(new EntityPlayerMP(world, "Flyer"), x + 5, 64, 0);
            boss.func_70624_b(player);
            tick(3);
            switch (id)
            {
                case "test_fly_always":
                    assertTrue(flying(boss));
                    // An ALWAYS melee boss flies toward the player (positive x motion) and holds
                    // its height with zero vertical motion.
                    assertTrue(boss.field_70159_w > 0);
                    assertEquals(0, boss.field_70181_x, 1e-9);
                    break;
                case "test_fly_bow":
                    assertTrue(flying(boss));
                    // An archer flies away from the player (negative x) while rising, and draws
                    // its bow.
                    assertTrue(boss.field_70159_w < 0 && boss.field_70181_x > 0);
                    assertTrue(boss.isSwingingArms());
                    break;
                default:
                    assertFalse(flying(boss), id);
                    // Raising the player 10 blocks makes only WHEN_NEEDED take off, and bringing
                    // the player back down makes it land within one tick.
                    player.func_70107_b(x + 5, 74, 0);
                    tick(3);
                    assertEquals(id.equals("test_fly_needed"), flying(boss), id);
                    player.func_70107_b(x + 5, 64, 0);
                    tick(1);
                    assertFalse(flying(boss), id);
            }
            x += 100;
        }
    }

    @Test
    void soundsComeFromTheEntryWithTheModelFallbacks()
    {
        BossEntry entry = entry("test_sounds");
        entry.model = PlayerBossConfig.BossModel.SKELETON;
        entry.sounds.idle = "fendalin:entity.developer.idle";
        // An unknown death sound falls back to the model's own sound, just like the hurt sound
        // that was never set.
        entry.sounds.death = "minecraft:no_such_sound";
        entry("test_sounds_player");
        EntityPlayerBoss skeleton = boss("test_sounds", 4000, 64, 0);
        EntityPlayerBoss player = boss("test_sounds_player", 4000, 64, 10);
        tick(1);
        assertEquals(new ResourceLocation("fendalin:entity.developer.idle"), skeleton.func_184639_G().getRegistryName());
        assertEquals(SoundEvents.field_187864_fh, skeleton.func_184601_bQ(DamageSource.field_76377_j));
        assertEquals(SoundEvents.field_187856_fd, skeleton.func_184615_bR());
        // The player model has no idle sound and uses player hurt and death sounds.
        assertNull(player.func_184639_G());
        assertEquals(SoundEvents.field_187800_eb, player.func_184601_bQ(DamageSource.field_76377_j));
        assertEquals(SoundEvents.field_187798_ea, player.func_184615_bR());
    }

    @Test
    @SuppressWarnings("unchecked")
    void serverBossBarFollowsTheEntry() throws Exception
    {
        BossEntry entry = entry("test_bar");
        entry.name = "Barred";
        entry.bossBar.color = BossInfo.Color.RED;
        entry.bossBar.overlay = BossInfo.Overlay.NOTCHED_10;
        entry("test_bar_hidden").bossBar.enabled = false;
        EntityPlayerBoss boss = boss("test_bar", 5000, 64, 0);
        EntityPlayerBoss hidden = boss("test_bar_hidden", 5000, 64, 10);
        tick(1);
        // The bar is a private field, read by reflection. field_186764_j carries the entry's
        // enabled flag: true here, false for the hidden boss.
        BossInfoServer bar = (BossInfoServer) field(boss, EntityPlayerBoss.class, "bossInfo");
        assertEquals(BossInfo.Color.RED, bar.func_186736_g());
        assertEquals(BossInfo.Overlay.NOTCHED_10, bar.func_186740_h());
        assertEquals("Barred", bar.func_186744_e().func_150260_c());
        // The render data shares the bar's id as a string, so the client can link the boss to its
        // bar.
        assertEquals(bar.func_186737_d().toString(), boss.getRenderData().func_74779_i("BossBar"));
        assertEquals(true, field(bar, BossInfoServer.class, "field_186764_j"));
        assertEquals(false, field(field(hidden, EntityPlayerBoss.class, "bossInfo"), BossInfoServer.class, "field_186764_j"));
        boss.func_70606_j(50);
        tick(1);
        // Default max health 200 with health set to 50 gives progress 50 / 200 = 0.25 after a
        // tick.
        assertEquals(0.25F, bar.func_186738_f());
        EntityPlayerMP player = new EntityPlayerMP(world, "Watcher");
        // Tracking by a player adds them to the bar's player set, and untracking removes them
        // again.
        boss.func_184178_b(player);
        Set<EntityPlayerMP> players = (Set<EntityPlayerMP>) field(bar, BossInfoServer.class, "field_186762_h");
        assertTrue(players.contains(player));
        boss.func_184203_c(player);
        assertFalse(players.contains(player));
    }

    @Test
    void deathDropsTheLootTableTheDropsAndTheGear()
    {
        BossEntry entry = entry("test_loot");
        entry.lootTable = "fendalin:boss_loot";
        entry.equipment.mainhand = KEY;
        entry.equipment.dropChance = 1.0F;
        // Drop arguments are item, minimum count, maximum count and chance. The unknown item and
        // the 0..0 count both produce nothing.
        entry.drops.add(new PlayerBossConfig.Drop(KEY + "@7", 2, 2, 1.0F));
        entry.drops.add(new PlayerBossConfig.Drop("minecraft:no_such_item", 1, 1, 1.0F));
        entry.drops.add(new PlayerBossConfig.Drop(KEY + "@8", 0, 0, 1.0F));
        // This drop has base chance 0, so it can appear only through its looting bonus.
        PlayerBossConfig.Drop looting = new PlayerBossConfig.Drop(KEY + "@9", 1, 3, 0.0F);
        looting.lootingBonus = 0.5F;
        entry.drops.add(looting);
        entry("test_no_loot");
        EntityPlayerBoss boss = boss("test_loot", 6000, 64, 0);
        EntityPlayerBoss plain = boss("test_no_loot", 6000, 64, 10);
        tick(1);
        assertEquals(new ResourceLocation("fendalin:boss_loot"), boss.func_184647_J());
        assertNull(plain.func_184647_J());

        EntityPlayerMP player = spawn(new EntityPlayerMP(world, "Looter"), 6000, 64, 2);
        boss.func_70097_a(DamageSource.func_76365_a(player), 1000);
        // Drops are collected from a box one block larger than the boss and added to spawned for
        // cleanup. Each is coded as damage * 10 + count.
        List<Integer> dropped = world.func_72872_a(EntityItem.class, boss.func_174813_aQ().func_72314_b(1, 1, 1)).stream()
                .peek(spawned::add).map(item -> item.func_92059_d().func_77960_j() * 10 + item.func_92059_d().func_190916_E())
                .sorted().collect(Collectors.toList());
        // 1 is the main-hand KEY (damage 0, count 1) and 72 is KEY@7 with count 2. The unknown
        // item, the zero-count drop and the looting-only drop at looting 0 add nothing.
        assertEquals(Arrays.asList(1, 72), dropped);

        // Capturing keeps the drops in capturedDrops instead of spawning them, so each looting
        // level can be checked on its own.
        boss.captureDrops = true;
        boss.capturedDrops.clear();
        boss.func_184610_a(true, 0, DamageSource.func_76365_a(player));
        assertFalse(boss.capturedDrops.stream().anyMatch(item -> item.func_92059_d().func_77960_j() == 9));
        boss.capturedDrops.clear();
        // At looting 2 the test expects the damage-9 drop every time, with a count inside its 1..3
        // range.
        boss.func_184610_a(true, 2, DamageSource.func_76365_a(player));
        List<EntityItem> bonus = boss.capturedDrops.stream().filter(item -> item.func_92059_d().func_77960_j() == 9).collect(Collectors.toList());
        assertEquals(1, bonus.size());
        int count = bonus.get(0).func_92059_d().func_190916_E();
        assertTrue(count >= 1 && count <= 3);
    }

    @Test
    void infernalExtraHealthIsCancelledOnlyWhenConfigured()
    {
        // Fixed id of the infernal health modifier; only a modifier with this id is cancelled.
        UUID infernal = UUID.fromString("0ad3c584-7c75-42d5-992e-dc9c60ae656f");
        entry("test_infernal").maxHealth = 100;
        EntityPlayerBoss boss = boss("test_infernal", 7000, 64, 0);
        EntityPlayerBoss kept = boss("test_infernal", 7000, 64, 10);
        tick(1);
        // The first half relies on ignoreInfernalHealth being on as it was read here. The saved
        // value is restored in finally.
        boolean ignore = ForgeConfigHandler.playerbosses.ignoreInfernalHealth;
        try
        {
            IAttributeInstance hp = boss.func_110148_a(SharedMonsterAttributes.field_111267_a);
            hp.func_111121_a(new AttributeModifier(infernal, "Infernal HP", 400, 0));
            boss.func_70606_j(500);
            tick(1);
            // After a tick the +400 modifier is zeroed, max health returns to the entry's 100, and
            // health 500 is clamped to 100.
            assertEquals(0, hp.func_111127_a(infernal).func_111164_d());
            assertEquals(100, boss.func_110138_aP());
            assertEquals(100, boss.func_110143_aJ());

            ForgeConfigHandler.playerbosses.ignoreInfernalHealth = false;
            kept.func_110148_a(SharedMonsterAttributes.field_111267_a).func_111121_a(new AttributeModifier(infernal, "Infernal HP", 400, 0));
            tick(1);
            // With the flag off, the second boss keeps the modifier: 100 + 400 = 500.
            assertEquals(500, kept.func_110138_aP());
        }
        finally
        {
            ForgeConfigHandler.playerbosses.ignoreInfernalHealth = ignore;
        }
    }
}
