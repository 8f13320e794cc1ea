/*
 * Fills a caller-supplied map with boss entries for PlayerBossConfig, keyed by short lowercase
 * ids. addDefaults builds eleven full-strength entries in turn, reusing one local variable for a
 * fresh BossEntry each time. It then goes back through the map to add subtitles and the shared
 * developer sound set, and finally calls addRevenants for ten weaker, half-transparent variants
 * under "revenant_" keys. The only shared state is the map passed in, since this class keeps
 * nothing. Subtitles and sounds are set through map lookups, so they must run after the puts that
 * create those keys.
 */
package fendalin.config.folders;

import fendalin.config.folders.PlayerBossConfig.BossEntry;
import fendalin.config.folders.PlayerBossConfig.FlightMode;
import fendalin.config.folders.PlayerBossConfig.HornStyle;

import java.util.Map;

/**
 * Default boss entries for {@link PlayerBossConfig}, including the revenant variants.
 */
final class PlayerBossDefaults {

    /**
     * Writes 21 entries into bosses with Map.put, so an entry already stored under one of these
     * keys is replaced rather than merged. The map must be non-null and modifiable: a null map
     * fails with NullPointerException on the first put, and an unmodifiable map throws on the
     * first put. Nothing is returned, because the result is the mutated map, and every call writes
     * the same key set.
     */
    static void addDefaults(Map<String, PlayerBossConfig.BossEntry> bosses) {
        // Each block starts with a new BossEntry and ends with a put. The map holds a reference to
        // the entry, so dropping the new BossEntry() line at the top of a block would make that
        // block overwrite the fields of the boss just stored instead of creating another.
        BossEntry b = new BossEntry();
        // Display names use Minecraft § formatting codes (a colour code, §l for bold, §r to reset)
        // around a symbol on each side of the name.
        b.name = "§b۞§5§l Quillon§r §b۞";
        b.skin = "quillon_ink";
        // Stats mix int and double literals: armor is 100.0 here but 90 in the next block, and
        // attackDamage is 90 here but 120.0 elsewhere. Both forms compile only if these fields are
        // double, so int literals simply widen and either form works for new values.
        b.maxHealth = 1200.0;
        b.armor = 100.0;
        b.armorToughness = 0.1;
        b.attackDamage = 90;
        b.movementSpeed = 0.432;
        // playerDamageCap is 400 in every developer entry. The revenant entries never set it and
        // keep the BossEntry default.
        b.playerDamageCap = 400;
        // flight.speed is 0.55 for most developer entries, while Pibbo (0.23) and Mirel (0.28) are
        // the slower fliers. Sarevok sets it too, even though its flight mode is NEVER.
        b.flight.speed = 0.55;
        b.knockbackResistance = 1.0;
        b.experience = 500;
        // Equipment strings are an item id (most weapons add @damage), then a space and the item's
        // NBT in braces. All but Grunwald's head (no NBT) and Sarevok's head carry Curse of
        // Vanishing in their ench list, so keep that in any string you add to match the rest.
        b.equipment.mainhand = "srparasites:weapon_bow_sentient@30000 {ench:[{lvl:1,name:\"minecraft:vanishing_curse\"}],\"Quark:RuneAttached\":1b,\"Quark:RuneColor\":15,Potion:\"potioncore:perplexity\",remainingPotionHits:50,disarm:1,display:{Lore:[\"You sense a strange opposing aura from this weapon, as if it wants to cut you...\"]},RepairCost:999}";
        // The offhand slot holds a classyhats:hat with a hat tag instead of a weapon. The same hat
        // value also appears on Mirel's shield offhand.
        b.equipment.offhand = "classyhats:hat {ench:[{lvl:1,name:\"minecraft:vanishing_curse\"}],\"Quark:RuneColor\":15,\"Quark:RuneAttached\":1b,hat:\"dragonskullender\"}";
        // In most entries an armour string names its own item id again inside classy_hat_disguise
        // and sets classy_hat_invisible:1b. When swapping an armour piece, update both ids
        // together to keep that pattern.
        b.equipment.feet = "variedcommodities:commissar_bottom {ench:[{lvl:1,name:\"minecraft:vanishing_curse\"}],classy_hat_disguise:{id:\"variedcommodities:commissar_bottom\",Count:1b},classy_hat_invisible:1b}";
        b.equipment.legs = "variedcommodities:x407_legs {ench:[{lvl:1,name:\"minecraft:vanishing_curse\"}],classy_hat_disguise:{id:\"variedcommodities:x407_legs\",Count:1b},classy_hat_invisible:1b}";
        b.equipment.chest = "variedcommodities:nanorum_chest {ench:[{lvl:1,name:\"minecraft:vanishing_curse\"}],classy_hat_disguise:{id:\"variedcommodities:nanorum_chest\",Count:1b},classy_hat_invisible:1b}";
        // Quillon and Mirel are the only developer entries with FlightMode.ALWAYS. The others use
        // WHEN_NEEDED, except Sarevok, which uses NEVER.
        b.flight.mode = FlightMode.ALWAYS;
        // Wings are switched on explicitly for each winged boss, and colours are #RRGGBB strings.
        // Sarevok and all revenants never touch wings, so they keep the BossEntry default.
        b.wings.enabled = true;
        b.wings.primaryColor = "#55FFFF";
        b.wings.secondaryColor = "#AA00AA";
        // Nine developer entries share this loot table. Mirel points at the _key variant, Sarevok
        // at abyssal_tower_humanoid, and the revenants at a brutaltowers tier table.
        b.lootTable = "dregora:entities/playerbosses/abyssal_tower_developers";
        // extraNbt is a single SNBT compound: ForgeCaps carries a champions championship tier and
        // ForgeData an InfernalMobsMod value. The tier is 4 everywhere except Pibbo and Mirel,
        // which use 5 in both their developer and revenant entries.
        b.extraNbt = "{ForgeCaps:{\"champions:championship\":{tier:4}},ForgeData:{InfernalMobsMod:\"Alchimist\"}}";
        // weaponName is set on every developer entry except Sarevok, and on no revenant.
        b.weaponName = "Pencil";
        // These keys are the names used by the bosses.get calls below. A key used there but never
        // put here makes get return null, and the subtitle or sound assignment then throws
        // NullPointerException.
        bosses.put("quillon", b);

        // Blood Heron matches Quillon's 1200 health and 0.55 flight speed, but has lower armor
        // (90), higher attack damage (120) and the common movementSpeed of 0.36.
        b = new BossEntry();
        b.name = "§4§l✿ §5§lBlood Heron §4§l✿";
        b.skin = "heronwing";
        b.maxHealth = 1200.0;
        b.armor = 90;
        b.armorToughness = 0.1;
        b.attackDamage = 120.0;
        b.movementSpeed = 0.36;
        b.playerDamageCap = 400;
        b.flight.speed = 0.55;
        b.knockbackResistance = 1.0;
        b.experience = 500;
        b.equipment.mainhand = "srparasites:weapon_scythe_sentient@30000 {ench:[{lvl:1,name:\"minecraft:vanishing_curse\"}],\"Quark:RuneAttached\":1b,\"Quark:RuneColor\":14,Potion:\"srparasites:bleed\",remainingPotionHits:50,display:{Lore:[\"You sense a strange opposing aura from this weapon, as if it wants to cut you...\"]},disarm:1,RepairCost:999}";
        b.equipment.offhand = "variedcommodities:hammer@30000 {ench:[{lvl:1,name:\"minecraft:vanishing_curse\"}],\"Quark:RuneAttached\":1b,\"Quark:RuneColor\":14,display:{Lore:[\"You sense a strange opposing aura from this weapon, as if it wants to cut you...\"]},disarm:1,RepairCost:999}";
        b.equipment.feet = "iceandfire:armor_red_boots {ench:[{lvl:1,name:\"minecraft:vanishing_curse\"}],classy_hat_disguise:{id:\"iceandfire:armor_red_boots\",Count:1b},classy_hat_invisible:1b}";
        b.equipment.legs = "iceandfire:armor_black_leggings {ench:[{lvl:1,name:\"minecraft:vanishing_curse\"}],classy_hat_disguise:{id:\"iceandfire:armor_black_leggings\",Count:1b},classy_hat_invisible:1b}";
        b.equipment.chest = "iceandfire:forest_troll_leather_chestplate {ench:[{lvl:1,name:\"minecraft:vanishing_curse\"}],classy_hat_disguise:{id:\"iceandfire:forest_troll_leather_chestplate\",Count:1b},classy_hat_invisible:1b}";
        b.flight.mode = FlightMode.WHEN_NEEDED;
        b.wings.enabled = true;
        b.wings.primaryColor = "#AA0000";
        b.wings.secondaryColor = "#550000";
        // horns and hornColor are set only on Heron, so every other entry keeps the BossEntry
        // default horn style.
        b.wings.horns = HornStyle.DRAGON;
        b.wings.hornColor = "#AA0000";
        b.lootTable = "dregora:entities/playerbosses/abyssal_tower_developers";
        b.extraNbt = "{ForgeCaps:{\"champions:championship\":{tier:4}},ForgeData:{InfernalMobsMod:\"Lifesteal\"}}";
        b.weaponName = "Heron Maths";
        bosses.put("heron", b);

        // Menacing Pibbo is the heavy, slow flier: 1500 health, armorToughness 0.3, 150 attack
        // damage, movementSpeed 0.324 and flight.speed 0.23.
        b = new BossEntry();
        b.name = "§4§l⌗ §5§lMenacing Pibbo§r §4§l⌗";
        b.skin = "pibbolord";
        b.maxHealth = 1500.0;
        b.armor = 100;
        b.armorToughness = 0.3;
        b.attackDamage = 150;
        b.movementSpeed = 0.324;
        b.playerDamageCap = 400;
        b.flight.speed = 0.23;
        b.knockbackResistance = 1.0;
        b.experience = 500;
        b.equipment.mainhand = "mod_lavacow:skeletonking_mace@30000 {ench:[{lvl:1,name:\"minecraft:vanishing_curse\"}],\"Quark:RuneAttached\":1b,\"Quark:RuneColor\":14,Potion:\"mod_lavacow:soiled\",remainingPotionHits:50,display:{Lore:[\"You sense a strange opposing aura from this weapon, as if it wants to cut you...\"]},disarm:1,RepairCost:999}";
        b.equipment.offhand = "variedcommodities:pipe_wrench {ench:[{lvl:1,name:\"minecraft:vanishing_curse\"}],\"Quark:RuneAttached\":1b,\"Quark:RuneColor\":14,display:{Lore:[\"You sense a strange opposing aura from this weapon, as if it wants to cut you...\"]},disarm:1}";
        b.equipment.feet = "srparasites:armor_boots_sentient {ench:[{lvl:1,name:\"minecraft:vanishing_curse\"}],classy_hat_disguise:{id:\"srparasites:armor_boots_sentient\",Count:1b},classy_hat_invisible:1b}";
        b.equipment.legs = "iceandfire:forest_troll_leather_leggings {ench:[{lvl:1,name:\"minecraft:vanishing_curse\"}],classy_hat_disguise:{id:\"iceandfire:forest_troll_leather_leggings\",Count:1b},classy_hat_invisible:1b}";
        // No chest string is set for Pibbo, here or in its revenant, so that slot keeps whatever
        // BossEntry starts with.
        b.flight.mode = FlightMode.WHEN_NEEDED;
        b.wings.enabled = true;
        b.wings.primaryColor = "#808080";
        b.wings.secondaryColor = "#1A1A1A";
        b.lootTable = "dregora:entities/playerbosses/abyssal_tower_developers";
        b.extraNbt = "{ForgeCaps:{\"champions:championship\":{tier:5}},ForgeData:{InfernalMobsMod:\"Vengeance\"}}";
        b.weaponName = "Achievement Nukes";
        bosses.put("pibbo", b);

        // Dark Zenith's 960 health is the second lowest among developer entries, above only Dex's
        // 750.
        b = new BossEntry();
        b.name = "§0§l☀ §5§lDark Zenith§r §0§l☀";
        b.skin = "darkzenith";
        b.maxHealth = 960.0;
        b.armor = 100;
        b.armorToughness = 0.1;
        b.attackDamage = 120.0;
        b.movementSpeed = 0.36;
        b.playerDamageCap = 400;
        b.flight.speed = 0.55;
        b.knockbackResistance = 1.0;
        b.experience = 500;
        b.equipment.mainhand = "srparasites:weapon_cleaver_sentient@30000 {ench:[{lvl:1,name:\"minecraft:vanishing_curse\"}],\"Quark:RuneAttached\":1b,\"Quark:RuneColor\":15,Potion:\"minecraft:blindness\",remainingPotionHits:50,disarm:1,display:{Lore:[\"You sense a strange opposing aura from this weapon, as if it wants to cut you...\"]},RepairCost:999}";
        b.equipment.offhand = "spartanfire:katana_dragonbone@30000 {ench:[{lvl:1,name:\"minecraft:vanishing_curse\"}],\"Quark:RuneAttached\":1b,\"Quark:RuneColor\":14,disarm:1,display:{Lore:[\"You sense a strange opposing aura from this weapon, as if it wants to cut you...\"]},RepairCost:999}";
        b.equipment.feet = "variedcommodities:commissar_bottom {ench:[{lvl:1,name:\"minecraft:vanishing_curse\"}],classy_hat_disguise:{id:\"variedcommodities:commissar_bottom\",Count:1b},classy_hat_invisible:1b}";
        b.equipment.legs = "variedcommodities:commissar_legs {ench:[{lvl:1,name:\"minecraft:vanishing_curse\"}],classy_hat_disguise:{id:\"variedcommodities:commissar_legs\",Count:1b},classy_hat_invisible:1b}";
        b.equipment.chest = "iceandfire:forest_troll_leather_chestplate {ench:[{lvl:1,name:\"minecraft:vanishing_curse\"}],classy_hat_disguise:{id:\"iceandfire:forest_troll_leather_chestplate\",Count:1b},classy_hat_invisible:1b}";
        b.flight.mode = FlightMode.WHEN_NEEDED;
        b.wings.enabled = true;
        b.wings.primaryColor = "#1A1A1A";
        b.wings.secondaryColor = "#000000";
        b.lootTable = "dregora:entities/playerbosses/abyssal_tower_developers";
        b.extraNbt = "{ForgeCaps:{\"champions:championship\":{tier:4}},ForgeData:{InfernalMobsMod:\"Darkness\"}}";
        b.weaponName = "Features";
        bosses.put("zenith", b);

        // Javelin's mainhand uses Quark:RuneColor 0 and its offhand 10. The revenant copy repeats
        // both strings unchanged.
        b = new BossEntry();
        b.name = "§6§l⚡§5§l Javelin§r §6§l⚡";
        b.skin = "javelin_coder";
        b.maxHealth = 1200.0;
        b.armor = 80;
        b.armorToughness = 0.1;
        b.attackDamage = 120.0;
        b.movementSpeed = 0.36;
        b.playerDamageCap = 400;
        b.flight.speed = 0.55;
        b.knockbackResistance = 1.0;
        b.experience = 500;
        b.equipment.mainhand = "mujmajnkraftsbettersurvival:itemlightningdragonbonenunchaku@30000 {ench:[{lvl:1,name:\"minecraft:vanishing_curse\"}],\"Quark:RuneAttached\":1b,\"Quark:RuneColor\":0,Potion:\"potioncore:lightning\",remainingPotionHits:50,display:{Lore:[\"You sense a strange opposing aura from this weapon, as if it wants to cut you...\"]},disarm:1,RepairCost:999}";
        b.equipment.offhand = "iceandfire:dragon_horn_lightning {ench:[{lvl:1,name:\"minecraft:vanishing_curse\"}],\"Quark:RuneAttached\":1b,\"Quark:RuneColor\":10,display:{Lore:[\"You sense a strange opposing aura from this weapon, as if it wants to cut you...\"]},disarm:1,RepairCost:999}";
        b.equipment.feet = "iceandfire:armor_silver_metal_boots {ench:[{lvl:1,name:\"minecraft:vanishing_curse\"}],classy_hat_disguise:{id:\"iceandfire:armor_silver_metal_boots\",Count:1b},classy_hat_invisible:1b}";
        b.equipment.legs = "iceandfire:armor_silver_metal_leggings {ench:[{lvl:1,name:\"minecraft:vanishing_curse\"}],classy_hat_disguise:{id:\"iceandfire:armor_silver_metal_leggings\",Count:1b},classy_hat_invisible:1b}";
        b.equipment.chest = "iceandfire:forest_troll_leather_chestplate {ench:[{lvl:1,name:\"minecraft:vanishing_curse\"}],classy_hat_disguise:{id:\"iceandfire:forest_troll_leather_chestplate\",Count:1b},classy_hat_invisible:1b}";
        b.flight.mode = FlightMode.WHEN_NEEDED;
        b.wings.enabled = true;
        b.wings.primaryColor = "#FFAA00";
        b.wings.secondaryColor = "#C0C0C0";
        b.lootTable = "dregora:entities/playerbosses/abyssal_tower_developers";
        b.extraNbt = "{ForgeCaps:{\"champions:championship\":{tier:4}},ForgeData:{InfernalMobsMod:\"Storm\"}}";
        b.weaponName = "Shadow Claw";
        bosses.put("javelin", b);

        // Torvane has the lowest developer armor, 60, shared with Dex, QuietVoid and Grunwald. Its
        // mainhand carries the same switchbow:freeze potion as Grunwald's.
        b = new BossEntry();
        b.name = "§b❄§5§lTorvane§r §b❄";
        b.skin = "torvane";
        b.maxHealth = 1200.0;
        b.armor = 60;
        b.armorToughness = 0.1;
        b.attackDamage = 100.0;
        b.movementSpeed = 0.36;
        b.playerDamageCap = 400;
        b.flight.speed = 0.55;
        b.knockbackResistance = 1.0;
        b.experience = 500;
        b.equipment.mainhand = "spartanfire:spear_ice_dragonbone@30000 {ench:[{lvl:1,name:\"minecraft:vanishing_curse\"}],\"Quark:RuneAttached\":1b,\"Quark:RuneColor\":15,Potion:\"switchbow:freeze\",remainingPotionHits:50,disarm:1,display:{Lore:[\"You sense a strange opposing aura from this weapon, as if it wants to cut you...\"]},RepairCost:999}";
        b.equipment.offhand = "variedcommodities:frost_staff {ench:[{lvl:1,name:\"minecraft:vanishing_curse\"}],\"Quark:RuneAttached\":1b,\"Quark:RuneColor\":15,disarm:1,display:{Lore:[\"You sense a strange opposing aura from this weapon, as if it wants to cut you...\"]},RepairCost:999}";
        b.equipment.feet = "variedcommodities:nanorum_boots {ench:[{lvl:1,name:\"minecraft:vanishing_curse\"}],classy_hat_disguise:{id:\"variedcommodities:nanorum_boots\",Count:1b},classy_hat_invisible:1b}";
        b.equipment.legs = "iceandfire:tide_teal_leggings {ench:[{lvl:1,name:\"minecraft:vanishing_curse\"}],classy_hat_disguise:{id:\"iceandfire:armor_green_leggings\",Count:1b},classy_hat_invisible:1b}";
        b.equipment.chest = "variedcommodities:nanorum_chest {ench:[{lvl:1,name:\"minecraft:vanishing_curse\"}],classy_hat_disguise:{id:\"variedcommodities:nanorum_chest\",Count:1b},classy_hat_invisible:1b}";
        b.flight.mode = FlightMode.WHEN_NEEDED;
        b.wings.enabled = true;
        b.wings.primaryColor = "#00FFFF";
        b.wings.secondaryColor = "#1A1A1A";
        b.lootTable = "dregora:entities/playerbosses/abyssal_tower_developers";
        b.extraNbt = "{ForgeCaps:{\"champions:championship\":{tier:4}},ForgeData:{InfernalMobsMod:\"Bulwark\"}}";
        b.weaponName = "Furnace Stacks & Royalty";
        bosses.put("torvane", b);

        // Bugging Dex is the weakest developer entry, with 750 health and 80 attack damage, the
        // lowest of each among the eleven.
        b = new BossEntry();
        b.name = "§6☢ §4§lBugging Dex§r §6☢";
        b.skin = "dexwasteland";
        b.maxHealth = 750.0;
        b.armor = 60;
        b.armorToughness = 0.1;
        b.attackDamage = 80.0;
        b.movementSpeed = 0.36;
        b.playerDamageCap = 400;
        b.flight.speed = 0.55;
        b.knockbackResistance = 1.0;
        b.experience = 500;
        // remainingPotionHits is 20 here, where most weapons use 50. The revenant Dex halves it
        // again to 10.
        b.equipment.mainhand = "srparasites:weapon_sword_sentient@30000 {ench:[{lvl:1,name:\"minecraft:vanishing_curse\"}],\"Quark:RuneAttached\":1b,\"Quark:RuneColor\":4,Potion:\"potioncore:potion_sickness\",remainingPotionHits:20,display:{Lore:[\"You sense a strange opposing aura from this weapon, as if it wants to cut you...\"]},disarm:1,RepairCost:999}";
        // The dynamite offhand carries only the curse and rune tags, with no lore, disarm or
        // RepairCost.
        b.equipment.offhand = "spartanweaponry:dynamite {ench:[{lvl:1,name:\"minecraft:vanishing_curse\"}],\"Quark:RuneAttached\":1b,\"Quark:RuneColor\":4}";
        b.equipment.feet = "variedcommodities:x407_boots {ench:[{lvl:1,name:\"minecraft:vanishing_curse\"}],classy_hat_disguise:{id:\"variedcommodities:x407_boots\",Count:1b},classy_hat_invisible:1b}";
        b.equipment.legs = "iceandfire:armor_green_leggings {ench:[{lvl:1,name:\"minecraft:vanishing_curse\"}],classy_hat_disguise:{id:\"iceandfire:armor_green_leggings\",Count:1b},classy_hat_invisible:1b}";
        b.equipment.chest = "variedcommodities:x407_chest {ench:[{lvl:1,name:\"minecraft:vanishing_curse\"}],classy_hat_disguise:{id:\"variedcommodities:x407_chest\",Count:1b},classy_hat_invisible:1b}";
        b.flight.mode = FlightMode.WHEN_NEEDED;
        b.wings.enabled = true;
        b.wings.primaryColor = "#FFAA00";
        b.wings.secondaryColor = "#AA0000";
        b.lootTable = "dregora:entities/playerbosses/abyssal_tower_developers";
        b.extraNbt = "{ForgeCaps:{\"champions:championship\":{tier:4}},ForgeData:{InfernalMobsMod:\"Storm\"}}";
        b.weaponName = "Backroom Bugs";
        bosses.put("dex", b);

        // QuietVoid sets slimArms, as do Mirel and both of their revenants. Every other entry uses
        // the default arm width.
        b = new BossEntry();
        b.name = "§1◌○§5§lQuietVoid§r §1○◌";
        b.skin = "quietvoid";
        b.slimArms = true;
        b.maxHealth = 1200.0;
        b.armor = 60;
        b.armorToughness = 0.1;
        b.attackDamage = 100.0;
        b.movementSpeed = 0.36;
        b.playerDamageCap = 400;
        b.flight.speed = 0.55;
        b.knockbackResistance = 1.0;
        b.experience = 500;
        b.equipment.mainhand = "srparasites:weapon_axe_sentient@30000 {ench:[{lvl:1,name:\"minecraft:vanishing_curse\"}],\"Quark:RuneAttached\":1b,\"Quark:RuneColor\":11,Potion:\"potioncore:drown\",remainingPotionHits:50,disarm:1,display:{Lore:[\"You sense a strange opposing aura from this weapon, as if it wants to cut you...\"]},RepairCost:999}";
        // The offhand is a plain minecraft:skull with only the curse and rune tags.
        b.equipment.offhand = "minecraft:skull {ench:[{lvl:1,name:\"minecraft:vanishing_curse\"}],\"Quark:RuneAttached\":1b,\"Quark:RuneColor\":11}";
        b.equipment.feet = "forgottenitems:golem_boots {ench:[{lvl:1,name:\"minecraft:vanishing_curse\"}],classy_hat_disguise:{id:\"forgottenitems:golem_boots\",Count:1b},classy_hat_invisible:1b}";
        b.equipment.legs = "srparasites:armor_pants_sentient {ench:[{lvl:1,name:\"minecraft:vanishing_curse\"}],classy_hat_disguise:{id:\"srparasites:armor_pants_sentient\",Count:1b},classy_hat_invisible:1b}";
        b.equipment.chest = "iceandfire:forest_troll_leather_chestplate {ench:[{lvl:1,name:\"minecraft:vanishing_curse\"}],classy_hat_disguise:{id:\"iceandfire:forest_troll_leather_chestplate\",Count:1b},classy_hat_invisible:1b}";
        b.flight.mode = FlightMode.WHEN_NEEDED;
        b.wings.enabled = true;
        b.wings.primaryColor = "#AA00AA";
        b.wings.secondaryColor = "#1A1A1A";
        b.lootTable = "dregora:entities/playerbosses/abyssal_tower_developers";
        b.extraNbt = "{ForgeCaps:{\"champions:championship\":{tier:4}},ForgeData:{InfernalMobsMod:\"Choke\"}}";
        b.weaponName = "Admin Power";
        bosses.put("quietvoid", b);

        // Cheesebane Mirel is the toughest entry, with 2400 health and 150 armor, both the highest
        // in this class, and a reduced flight.speed of 0.28.
        b = new BossEntry();
        b.name = "☠§4 §lCheesebane Mirel §r☠";
        b.skin = "mirelle";
        b.slimArms = true;
        b.maxHealth = 2400.0;
        b.armor = 150.0;
        b.armorToughness = 0.2;
        b.attackDamage = 120.0;
        b.movementSpeed = 0.36;
        b.playerDamageCap = 400;
        b.flight.speed = 0.28;
        // attackReach is set only on Mirel, so all other entries keep the BossEntry default.
        b.attackReach = 1.0;
        b.knockbackResistance = 1.0;
        b.experience = 500;
        b.equipment.mainhand = "srparasites:weapon_lance_sentient@30000 {ench:[{lvl:1,name:\"minecraft:vanishing_curse\"}],\"Quark:RuneAttached\":1b,\"Quark:RuneColor\":15,Potion:\"potioncore:perplexity\",remainingPotionHits:50,disarm:1,display:{Lore:[\"You sense a strange opposing aura from this weapon, as if it wants to cut you...\"]},RepairCost:999}";
        b.equipment.offhand = "bountifulbaubles:shieldankh {ench:[{lvl:1,name:\"minecraft:vanishing_curse\"}],\"Quark:RuneColor\":15,\"Quark:RuneAttached\":1b,hat:\"dragonskullender\"}";
        // Mirel's armour strings carry only the curse and have no classy_hat_disguise tags. The
        // revenant Mirel's matching pieces do have them.
        b.equipment.feet = "srparasites:armor_boots_sentient {ench:[{lvl:1,name:\"minecraft:vanishing_curse\"}]}";
        b.equipment.legs = "srparasites:armor_pants_sentient {ench:[{lvl:1,name:\"minecraft:vanishing_curse\"}]}";
        b.equipment.chest = "srparasites:armor_chest_sentient {ench:[{lvl:1,name:\"minecraft:vanishing_curse\"}]}";
        b.flight.mode = FlightMode.ALWAYS;
        b.wings.enabled = true;
        b.wings.primaryColor = "#AA00AA";
        b.wings.secondaryColor = "#FFFFFF";
        b.extraNbt = "{ForgeCaps:{\"champions:championship\":{tier:5}},ForgeData:{InfernalMobsMod:\"Lifesteal\"}}";
        // Only Mirel uses the abyssal_tower_developers_key loot table. extraNbt and lootTable are
        // assigned in the opposite order from earlier blocks, which changes nothing because each
        // is a plain field write.
        b.lootTable = "dregora:entities/playerbosses/abyssal_tower_developers_key";
        b.weaponName = "Cheese Stick";
        bosses.put("mirel", b);

        // Grunwald and Sarevok are the only developer entries with a head slot. Here weaponName is
        // set before the equipment, which only affects reading order.
        b = new BossEntry();
        b.name = "§6✿ §a§lGrunwald§r §6✿";
        b.skin = "grunwald";
        b.maxHealth = 1200.0;
        b.armor = 60;
        b.armorToughness = 0.1;
        b.attackDamage = 150.0;
        b.movementSpeed = 0.36;
        b.playerDamageCap = 400;
        b.flight.speed = 0.55;
        b.knockbackResistance = 1.0;
        b.experience = 500;
        b.weaponName = "More Green";
        b.equipment.mainhand = "spartanfire:scythe_fire_dragonbone@30000 {ench:[{lvl:1,name:\"minecraft:vanishing_curse\"}],\"Quark:RuneAttached\":1b,\"Quark:RuneColor\":15,Potion:\"switchbow:freeze\",remainingPotionHits:50,disarm:1,display:{Lore:[\"You sense a strange opposing aura from this weapon, as if it wants to cut you...\"]},RepairCost:999}";
        b.equipment.offhand = "spartanfire:throwing_axe_fire_dragonbone {ench:[{lvl:1,name:\"minecraft:vanishing_curse\"}],\"Quark:RuneAttached\":1b,\"Quark:RuneColor\":15,disarm:1,display:{Lore:[\"You sense a strange opposing aura from this weapon, as if it wants to cut you...\"]},RepairCost:999}";
        // The hazmat and fel armour strings have no classy_hat_disguise tags here, whereas
        // revenant_grunwald adds them.
        b.equipment.feet = "nuclearcraft:boots_hazmat {ench:[{lvl:1,name:\"minecraft:vanishing_curse\"}]}";
        b.equipment.legs = "nuclearcraft:legs_hazmat {ench:[{lvl:1,name:\"minecraft:vanishing_curse\"}]}";
        b.equipment.chest = "mod_lavacow:felarmor_chestplate {ench:[{lvl:1,name:\"minecraft:vanishing_curse\"}]}";
        b.equipment.head = "mod_lavacow:scarecrowhead_common";
        b.flight.mode = FlightMode.WHEN_NEEDED;
        b.wings.enabled = true;
        b.wings.primaryColor = "#FFAA00";
        b.wings.secondaryColor = "#55FF55";
        b.extraNbt = "{ForgeCaps:{\"champions:championship\":{tier:4}},ForgeData:{InfernalMobsMod:\"Berserk\"}}";
        b.lootTable = "dregora:entities/playerbosses/abyssal_tower_developers";
        bosses.put("grunwald", b);

        // Sarevok Terzaerian stands apart from the other full-strength entries: it has no wings,
        // uses FlightMode.NEVER, and sets no armorToughness and no weaponName. It uses its own
        // humanoid loot table and is skipped by both the subtitle and developer sound passes
        // below, so every field not assigned here keeps its BossEntry default.
        b = new BossEntry();
        b.name = "§5§lSarevok Terzaerian§r";
        b.skin = "sarevok";
        b.maxHealth = 2350.0;
        b.armor = 70;
        b.attackDamage = 130.0;
        b.movementSpeed = 0.36;
        b.flight.speed = 0.55;
        b.knockbackResistance = 1.0;
        b.experience = 500;
        // fireImmune and fallImmune are written explicitly to false only here, plus fireImmune in
        // the Zenith and Javelin revenants. Every other entry relies on the BossEntry default for
        // both.
        b.fireImmune = false;
        b.fallImmune = false;
        b.playerDamageCap = 400;
        // remainingPotionHits is 500 on this mainhand, ten times the usual 50.
        b.equipment.mainhand = "spartanfire:greatsword_dragonbone@30000 {ench:[{lvl:1,name:\"minecraft:vanishing_curse\"}],\"Quark:RuneAttached\":1b,\"Quark:RuneColor\":0,Potion:\"srparasites:corrosive\",remainingPotionHits:500,display:{Lore:[\"You sense a strange opposing aura from this weapon, as if it wants to cut you...\"]},disarm:1,RepairCost:999}";
        // The dagger carries both a CustomPotionEffects list of three effects and a separate
        // Potion tag. Each of the three effects has Duration 2400, Amplifier 0b and Incurable:1b.
        b.equipment.offhand = "mujmajnkraftsbettersurvival:itemdragonbonedagger@30000 {ench:[{lvl:1,name:\"minecraft:vanishing_curse\"}],\"Quark:RuneAttached\":1b,\"Quark:RuneColor\":15,CustomPotionEffects:[{Ambient:0b,ShowParticles:1b,Duration:2400,Id:110b,Amplifier:0b,Incurable:1b},{Ambient:0b,ShowParticles:1b,Duration:2400,Id:67b,Amplifier:0b,Incurable:1b},{Ambient:0b,ShowParticles:1b,Duration:2400,Id:79b,Amplifier:0b,Incurable:1b}],Potion:\"srparasites:fear\",remainingPotionHits:50,display:{Lore:[\"You sense a strange opposing aura from this weapon, as if it wants to cut you...\"]},disarm:1,RepairCost:999}";
        b.equipment.feet = "iceandfire:armor_red_boots {ench:[{lvl:1,name:\"minecraft:vanishing_curse\"}],classy_hat_disguise:{id:\"iceandfire:armor_red_boots\",Count:1b},classy_hat_invisible:1b}";
        b.equipment.legs = "iceandfire:armor_silver_metal_leggings {ench:[{lvl:1,name:\"minecraft:vanishing_curse\"}],classy_hat_disguise:{id:\"iceandfire:armor_silver_metal_leggings\",Count:1b},classy_hat_invisible:1b}";
        b.equipment.chest = "iceandfire:forest_troll_leather_chestplate {ench:[{lvl:1,name:\"minecraft:vanishing_curse\"}],classy_hat_disguise:{id:\"iceandfire:forest_troll_leather_chestplate\",Count:1b},classy_hat_invisible:1b}";
        // The head is a classyhats hat disguised as a helmet that has a nested tag. Unlike the
        // armour pieces, it sets classy_hat_invisible:0b and has no curse.
        b.equipment.head = "classyhats:hat {hat:\"largehorns\",classy_hat_disguise:{id:\"iceandfire:armor_silver_metal_helmet\",Count:1b,tag:{hat:\"fullironhelm\"}},classy_hat_invisible:0b,\"Quark:RuneAttached\":1b,\"Quark:RuneColor\":14}";
        b.flight.mode = FlightMode.NEVER;
        b.extraNbt = "{ForgeCaps:{\"champions:championship\":{tier:4}},ForgeData:{InfernalMobsMod:\"Sticky\"}}";
        // abyssal_tower_humanoid is used by Sarevok alone.
        b.lootTable = "dregora:entities/playerbosses/abyssal_tower_humanoid";
        bosses.put("sarevok", b);

        // Subtitles are set through bosses.get after all eleven puts, so each line depends on its
        // key being spelled as above. Sarevok gets none, and no revenant ever gets one.
        bosses.get("quillon").subtitle = "§7Every wound is but a brushstroke.";
        bosses.get("heron").subtitle = "§7Brutal enough for you?";
        bosses.get("pibbo").subtitle = "§7What are you on about?";
        bosses.get("zenith").subtitle = "§7What do you think of my new features?";
        bosses.get("javelin").subtitle = "§7Compiled in Flesh.";
        bosses.get("torvane").subtitle = "§7Thou shalt address me as Sir Torvane.";
        bosses.get("dex").subtitle = "§7Bugs, bugs everywhere!";
        bosses.get("quietvoid").subtitle = "§7But my job description was Admin!?";
        bosses.get("mirel").subtitle = "§7She's gonna get ya!";
        bosses.get("grunwald").subtitle = "§7What is this place I have been forced in?";

        // Each pitch here is repeated by hand as sounds.pitch in the matching revenant entry, for
        // example 1.15f for both quillon and revenant_quillon, so change both when retuning a
        // voice. developerSounds overwrites idle, hurt and death, so any per-boss sound set before
        // these calls would be lost.
        developerSounds(bosses.get("quillon"), 1.15f);
        developerSounds(bosses.get("heron"), 0.85f);
        developerSounds(bosses.get("pibbo"), 1.05f);
        developerSounds(bosses.get("zenith"), 1.2f);
        developerSounds(bosses.get("javelin"), 0.95f);
        developerSounds(bosses.get("torvane"), 0.8f);
        developerSounds(bosses.get("dex"), 1.1f);
        developerSounds(bosses.get("quietvoid"), 0.9f);
        developerSounds(bosses.get("mirel"), 1.0f);
        developerSounds(bosses.get("grunwald"), 0.88f);

        // Revenants are added last under distinct revenant_ keys, so they never replace a
        // developer entry. They are built independently and read nothing back from the map.
        addRevenants(bosses);
    }

    /**
     * Adds ten weaker variants, one for each winged developer boss. Each reuses its developer's
     * skin and display name with "Revenant" inserted, and largely repeats its equipment strings in
     * the source, so a gear change on a developer entry must be repeated here by hand. All ten
     * share opacity 0.5, alertHeight 24, NEVER flight, no boss bar, a tier_6 loot table,
     * PersistenceRequired in extraNbt, and vanilla vex sounds at the developer's pitch.
     */
    private static void addRevenants(Map<String, BossEntry> bosses) {
        BossEntry b = new BossEntry();
        b.name = "§b۞§5§l Revenant Quillon§r §b۞";
        b.skin = "quillon_ink";
        // opacity 0.5f is set on every revenant and on no developer entry.
        b.opacity = 0.5f;
        // alertHeight 24.0 appears only in revenant entries, so developer entries keep the
        // default.
        b.alertHeight = 24.0;
        // Revenant stats are far below the developers': Quillon drops from 1200 health and 90
        // attack damage to 75 and 20, one sixteenth of the health. Zenith and Dex drop further to
        // 60 and 50 health with 15 damage, while Pibbo and Mirel rise to 85 health and 30 damage.
        b.maxHealth = 75.0;
        b.armor = 20;
        b.armorToughness = 0.1;
        b.attackDamage = 20;
        // movementSpeed is 0.2 for most revenants, 0.25 for Zenith and Dex, and 0.15 for Pibbo.
        b.movementSpeed = 0.2;
        b.knockbackResistance = 1.0;
        // Revenants give 20 experience, against 500 for every developer entry.
        b.experience = 20;
        b.equipment.mainhand = "srparasites:weapon_bow_sentient@30000 {ench:[{lvl:1,name:\"minecraft:vanishing_curse\"}],\"Quark:RuneAttached\":1b,\"Quark:RuneColor\":15,Potion:\"potioncore:perplexity\",remainingPotionHits:50,display:{Lore:[\"You sense a strange opposing aura from this weapon, as if it wants to cut you...\"]},disarm:1,RepairCost:999}";
        // This offhand hat carries @30000, lore, disarm and RepairCost, none of which the
        // developer Quillon's hat has.
        b.equipment.offhand = "classyhats:hat@30000 {ench:[{lvl:1,name:\"minecraft:vanishing_curse\"}],\"Quark:RuneColor\":15,\"Quark:RuneAttached\":1b,hat:\"dragonskullender\",display:{Lore:[\"You sense a strange opposing aura from this weapon, as if it wants to cut you...\"]},disarm:1,RepairCost:999}";
        b.equipment.feet = "variedcommodities:commissar_bottom {ench:[{lvl:1,name:\"minecraft:vanishing_curse\"}],classy_hat_disguise:{id:\"variedcommodities:commissar_bottom\",Count:1b},classy_hat_invisible:1b}";
        b.equipment.legs = "variedcommodities:x407_legs {ench:[{lvl:1,name:\"minecraft:vanishing_curse\"}],classy_hat_disguise:{id:\"variedcommodities:x407_legs\",Count:1b},classy_hat_invisible:1b}";
        b.equipment.chest = "variedcommodities:nanorum_chest {ench:[{lvl:1,name:\"minecraft:vanishing_curse\"}],classy_hat_disguise:{id:\"variedcommodities:nanorum_chest\",Count:1b},classy_hat_invisible:1b}";
        // Revenants never fly, and none of them sets flight.speed.
        b.flight.mode = FlightMode.NEVER;
        // bossBar.enabled is turned off only on revenants, so developer entries keep the default
        // bar setting.
        b.bossBar.enabled = false;
        // All ten revenants share the brutaltowers tier_6 loot table instead of the tower
        // developer tables.
        b.lootTable = "dregora:brutaltowers/mobs/tier_6";
        // Revenant extraNbt adds PersistenceRequired:1b, the vanilla flag that stops a mob from
        // despawning. It keeps the same championship tier and InfernalMobsMod value as the
        // matching developer entry, except Dex, which uses Ninja where the developer Dex uses
        // Storm.
        b.extraNbt = "{ForgeCaps:{\"champions:championship\":{tier:4}},ForgeData:{InfernalMobsMod:\"Alchimist\"},PersistenceRequired:1b}";
        // Revenants use vanilla vex idle, hurt and death sounds and set no target or respond
        // sound, which the developer set does have.
        b.sounds.idle = "minecraft:entity.vex.ambient";
        b.sounds.hurt = "minecraft:entity.vex.hurt";
        b.sounds.death = "minecraft:entity.vex.death";
        // pitch mirrors the 1.15f passed to developerSounds for quillon.
        b.sounds.pitch = 1.15f;
        // idleInterval 8.0 is one fifteenth of the 120.0 that developerSounds gives developer
        // bosses.
        b.sounds.idleInterval = 8.0;
        bosses.put("revenant_quillon", b);

        // Revenant Blood Heron keeps the developer Heron's offhand and armour but sets no wings,
        // horns or flight.
        b = new BossEntry();
        b.name = "§4§l✿ §5§lRevenant Blood Heron §4§l✿";
        b.skin = "heronwing";
        b.opacity = 0.5f;
        b.alertHeight = 24.0;
        b.maxHealth = 75.0;
        b.armor = 20;
        b.armorToughness = 0.1;
        b.attackDamage = 20;
        b.movementSpeed = 0.2;
        b.knockbackResistance = 1.0;
        b.experience = 20;
        b.equipment.mainhand = "srparasites:weapon_scythe_sentient@30000 {ench:[{lvl:1,name:\"minecraft:vanishing_curse\"}],\"Quark:RuneAttached\":1b,\"Quark:RuneColor\":14,Potion:\"srparasites:bleed\",remainingPotionHits:50,Weight:50,disarm:1,RepairCost:999}";
        b.equipment.offhand = "variedcommodities:hammer@30000 {ench:[{lvl:1,name:\"minecraft:vanishing_curse\"}],\"Quark:RuneAttached\":1b,\"Quark:RuneColor\":14,display:{Lore:[\"You sense a strange opposing aura from this weapon, as if it wants to cut you...\"]},disarm:1,RepairCost:999}";
        b.equipment.feet = "iceandfire:armor_red_boots {ench:[{lvl:1,name:\"minecraft:vanishing_curse\"}],classy_hat_disguise:{id:\"iceandfire:armor_red_boots\",Count:1b},classy_hat_invisible:1b}";
        b.equipment.legs = "iceandfire:armor_black_leggings {ench:[{lvl:1,name:\"minecraft:vanishing_curse\"}],classy_hat_disguise:{id:\"iceandfire:armor_black_leggings\",Count:1b},classy_hat_invisible:1b}";
        b.equipment.chest = "iceandfire:forest_troll_leather_chestplate {ench:[{lvl:1,name:\"minecraft:vanishing_curse\"}],classy_hat_disguise:{id:\"iceandfire:forest_troll_leather_chestplate\",Count:1b},classy_hat_invisible:1b}";
        b.flight.mode = FlightMode.NEVER;
        b.bossBar.enabled = false;
        b.lootTable = "dregora:brutaltowers/mobs/tier_6";
        b.extraNbt = "{ForgeCaps:{\"champions:championship\":{tier:4}},ForgeData:{InfernalMobsMod:\"Lifesteal\"},PersistenceRequired:1b}";
        b.sounds.idle = "minecraft:entity.vex.ambient";
        b.sounds.hurt = "minecraft:entity.vex.hurt";
        b.sounds.death = "minecraft:entity.vex.death";
        b.sounds.pitch = 0.85f;
        b.sounds.idleInterval = 8.0;
        bosses.put("revenant_heron", b);

        // Revenant Dark Zenith is one of the two weakest revenants, with 60 health, 15 damage and
        // speed 0.25; the other is Dex.
        b = new BossEntry();
        b.name = "§0§l☀ §5§lRevenant Dark Zenith§r §0§l☀";
        b.skin = "darkzenith";
        b.opacity = 0.5f;
        b.alertHeight = 24.0;
        b.maxHealth = 60.0;
        b.armor = 20;
        b.armorToughness = 0.1;
        b.attackDamage = 15;
        b.movementSpeed = 0.25;
        b.knockbackResistance = 1.0;
        b.experience = 20;
        // fireImmune is forced to false for this revenant and for revenant_javelin, and for no
        // other revenant.
        b.fireImmune = false;
        // Both hands carry Potion potioncore:lightning with RuneColor 0, which differs from the
        // developer Zenith's weapons.
        b.equipment.mainhand = "srparasites:weapon_cleaver_sentient@30000 {ench:[{lvl:1,name:\"minecraft:vanishing_curse\"}],\"Quark:RuneAttached\":1b,\"Quark:RuneColor\":0,Potion:\"potioncore:lightning\",remainingPotionHits:50,display:{Lore:[\"You sense a strange opposing aura from this weapon, as if it wants to cut you...\"]},disarm:1,RepairCost:999}";
        b.equipment.offhand = "spartanfire:katana_dragonbone@30000 {ench:[{lvl:1,name:\"minecraft:vanishing_curse\"}],\"Quark:RuneAttached\":1b,\"Quark:RuneColor\":0,Potion:\"potioncore:lightning\",remainingPotionHits:50,display:{Lore:[\"You sense a strange opposing aura from this weapon, as if it wants to cut you...\"]},disarm:1,RepairCost:999}";
        b.equipment.feet = "variedcommodities:commissar_bottom {ench:[{lvl:1,name:\"minecraft:vanishing_curse\"}],classy_hat_disguise:{id:\"variedcommodities:commissar_bottom\",Count:1b},classy_hat_invisible:1b}";
        b.equipment.legs = "variedcommodities:commissar_legs {ench:[{lvl:1,name:\"minecraft:vanishing_curse\"}],classy_hat_disguise:{id:\"variedcommodities:commissar_legs\",Count:1b},classy_hat_invisible:1b}";
        b.equipment.chest = "iceandfire:forest_troll_leather_chestplate {ench:[{lvl:1,name:\"minecraft:vanishing_curse\"}],classy_hat_disguise:{id:\"iceandfire:forest_troll_leather_chestplate\",Count:1b},classy_hat_invisible:1b}";
        b.flight.mode = FlightMode.NEVER;
        b.bossBar.enabled = false;
        b.lootTable = "dregora:brutaltowers/mobs/tier_6";
        b.extraNbt = "{ForgeCaps:{\"champions:championship\":{tier:4}},ForgeData:{InfernalMobsMod:\"Darkness\"},PersistenceRequired:1b}";
        b.sounds.idle = "minecraft:entity.vex.ambient";
        b.sounds.hurt = "minecraft:entity.vex.hurt";
        b.sounds.death = "minecraft:entity.vex.death";
        b.sounds.pitch = 1.2f;
        b.sounds.idleInterval = 8.0;
        bosses.put("revenant_zenith", b);

        // Revenant Javelin repeats the developer Javelin's weapon and armour strings exactly.
        b = new BossEntry();
        b.name = "§6§l⚡§5§l Revenant Javelin§r §6§l⚡";
        b.skin = "javelin_coder";
        b.opacity = 0.5f;
        b.alertHeight = 24.0;
        b.maxHealth = 75.0;
        b.armor = 20;
        b.armorToughness = 0.1;
        b.attackDamage = 20;
        b.movementSpeed = 0.2;
        b.knockbackResistance = 1.0;
        b.experience = 20;
        // As with revenant_zenith, fireImmune is forced to false here.
        b.fireImmune = false;
        b.equipment.mainhand = "mujmajnkraftsbettersurvival:itemlightningdragonbonenunchaku@30000 {ench:[{lvl:1,name:\"minecraft:vanishing_curse\"}],\"Quark:RuneAttached\":1b,\"Quark:RuneColor\":0,Potion:\"potioncore:lightning\",remainingPotionHits:50,display:{Lore:[\"You sense a strange opposing aura from this weapon, as if it wants to cut you...\"]},disarm:1,RepairCost:999}";
        b.equipment.offhand = "iceandfire:dragon_horn_lightning {ench:[{lvl:1,name:\"minecraft:vanishing_curse\"}],\"Quark:RuneAttached\":1b,\"Quark:RuneColor\":10,display:{Lore:[\"You sense a strange opposing aura from this weapon, as if it wants to cut you...\"]},disarm:1,RepairCost:999}";
        b.equipment.feet = "iceandfire:armor_silver_metal_boots {ench:[{lvl:1,name:\"minecraft:vanishing_curse\"}],classy_hat_disguise:{id:\"iceandfire:armor_silver_metal_boots\",Count:1b},classy_hat_invisible:1b}";
        b.equipment.legs = "iceandfire:armor_silver_metal_leggings {ench:[{lvl:1,name:\"minecraft:vanishing_curse\"}],classy_hat_disguise:{id:\"iceandfire:armor_silver_metal_leggings\",Count:1b},classy_hat_invisible:1b}";
        b.equipment.chest = "iceandfire:forest_troll_leather_chestplate {ench:[{lvl:1,name:\"minecraft:vanishing_curse\"}],classy_hat_disguise:{id:\"iceandfire:forest_troll_leather_chestplate\",Count:1b},classy_hat_invisible:1b}";
        b.flight.mode = FlightMode.NEVER;
        b.bossBar.enabled = false;
        b.lootTable = "dregora:brutaltowers/mobs/tier_6";
        b.extraNbt = "{ForgeCaps:{\"champions:championship\":{tier:4}},ForgeData:{InfernalMobsMod:\"Storm\"},PersistenceRequired:1b}";
        b.sounds.idle = "minecraft:entity.vex.ambient";
        b.sounds.hurt = "minecraft:entity.vex.hurt";
        b.sounds.death = "minecraft:entity.vex.death";
        b.sounds.pitch = 0.95f;
        b.sounds.idleInterval = 8.0;
        bosses.put("revenant_javelin", b);

        // Revenant Torvane carries the same item ids as the developer Torvane in every slot.
        b = new BossEntry();
        b.name = "§b❄§5§lRevenant Torvane§r §b❄";
        b.skin = "torvane";
        b.opacity = 0.5f;
        b.alertHeight = 24.0;
        b.maxHealth = 75.0;
        b.armor = 20;
        b.armorToughness = 0.1;
        b.attackDamage = 20;
        b.movementSpeed = 0.2;
        b.knockbackResistance = 1.0;
        b.experience = 20;
        b.equipment.mainhand = "spartanfire:spear_ice_dragonbone@30000 {ench:[{lvl:1,name:\"minecraft:vanishing_curse\"}],\"Quark:RuneAttached\":1b,\"Quark:RuneColor\":15,Potion:\"switchbow:freeze\",remainingPotionHits:50,display:{Lore:[\"You sense a strange opposing aura from this weapon, as if it wants to cut you...\"]},disarm:1,RepairCost:999}";
        b.equipment.offhand = "variedcommodities:frost_staff {ench:[{lvl:1,name:\"minecraft:vanishing_curse\"}],\"Quark:RuneAttached\":1b,\"Quark:RuneColor\":15,disarm:1,display:{Lore:[\"You sense a strange opposing aura from this weapon, as if it wants to cut you...\"]},RepairCost:999}";
        b.equipment.feet = "variedcommodities:nanorum_boots {ench:[{lvl:1,name:\"minecraft:vanishing_curse\"}],classy_hat_disguise:{id:\"variedcommodities:nanorum_boots\",Count:1b},classy_hat_invisible:1b}";
        b.equipment.legs = "iceandfire:tide_teal_leggings {ench:[{lvl:1,name:\"minecraft:vanishing_curse\"}],classy_hat_disguise:{id:\"iceandfire:armor_green_leggings\",Count:1b},classy_hat_invisible:1b}";
        b.equipment.chest = "variedcommodities:nanorum_chest {ench:[{lvl:1,name:\"minecraft:vanishing_curse\"}],classy_hat_disguise:{id:\"variedcommodities:nanorum_chest\",Count:1b},classy_hat_invisible:1b}";
        b.flight.mode = FlightMode.NEVER;
        b.bossBar.enabled = false;
        b.lootTable = "dregora:brutaltowers/mobs/tier_6";
        b.extraNbt = "{ForgeCaps:{\"champions:championship\":{tier:4}},ForgeData:{InfernalMobsMod:\"Bulwark\"},PersistenceRequired:1b}";
        b.sounds.idle = "minecraft:entity.vex.ambient";
        b.sounds.hurt = "minecraft:entity.vex.hurt";
        b.sounds.death = "minecraft:entity.vex.death";
        b.sounds.pitch = 0.8f;
        b.sounds.idleInterval = 8.0;
        bosses.put("revenant_torvane", b);

        // Revenant Dex has the lowest revenant health, 50, and keeps the dynamite offhand without
        // lore or disarm tags.
        b = new BossEntry();
        b.name = "§6☢ §4§lRevenant Bugging Dex§r §6☢";
        b.skin = "dexwasteland";
        b.opacity = 0.5f;
        b.alertHeight = 24.0;
        b.maxHealth = 50.0;
        b.armor = 20;
        b.armorToughness = 0.1;
        b.attackDamage = 15;
        b.movementSpeed = 0.25;
        b.knockbackResistance = 1.0;
        b.experience = 20;
        // remainingPotionHits is 10, half the developer Dex's 20 and a fifth of the usual 50.
        b.equipment.mainhand = "srparasites:weapon_sword_sentient@30000 {ench:[{lvl:1,name:\"minecraft:vanishing_curse\"}],\"Quark:RuneAttached\":1b,\"Quark:RuneColor\":4,Potion:\"potioncore:potion_sickness\",remainingPotionHits:10,disarm:1,display:{Lore:[\"You sense a strange opposing aura from this weapon, as if it wants to cut you...\"]},RepairCost:999}";
        b.equipment.offhand = "spartanweaponry:dynamite {ench:[{lvl:1,name:\"minecraft:vanishing_curse\"}],\"Quark:RuneAttached\":1b,\"Quark:RuneColor\":4}";
        b.equipment.feet = "variedcommodities:x407_boots {ench:[{lvl:1,name:\"minecraft:vanishing_curse\"}],classy_hat_disguise:{id:\"variedcommodities:x407_boots\",Count:1b},classy_hat_invisible:1b}";
        b.equipment.legs = "iceandfire:armor_green_leggings {ench:[{lvl:1,name:\"minecraft:vanishing_curse\"}],classy_hat_disguise:{id:\"iceandfire:armor_green_leggings\",Count:1b},classy_hat_invisible:1b}";
        b.equipment.chest = "variedcommodities:x407_chest {ench:[{lvl:1,name:\"minecraft:vanishing_curse\"}],classy_hat_disguise:{id:\"variedcommodities:x407_chest\",Count:1b},classy_hat_invisible:1b}";
        b.flight.mode = FlightMode.NEVER;
        b.bossBar.enabled = false;
        b.lootTable = "dregora:brutaltowers/mobs/tier_6";
        b.extraNbt = "{ForgeCaps:{\"champions:championship\":{tier:4}},ForgeData:{InfernalMobsMod:\"Ninja\"},PersistenceRequired:1b}";
        b.sounds.idle = "minecraft:entity.vex.ambient";
        b.sounds.hurt = "minecraft:entity.vex.hurt";
        b.sounds.death = "minecraft:entity.vex.death";
        b.sounds.pitch = 1.1f;
        b.sounds.idleInterval = 8.0;
        bosses.put("revenant_dex", b);

        // slimArms is repeated here because each revenant is built from a new BossEntry and takes
        // nothing from the developer QuietVoid.
        b = new BossEntry();
        b.name = "§1◌○§5§lRevenant QuietVoid§r §1○◌";
        b.skin = "quietvoid";
        b.slimArms = true;
        b.opacity = 0.5f;
        b.alertHeight = 24.0;
        b.maxHealth = 75.0;
        b.armor = 20;
        b.armorToughness = 0.1;
        b.attackDamage = 20;
        b.movementSpeed = 0.2;
        b.knockbackResistance = 1.0;
        b.experience = 20;
        b.equipment.mainhand = "srparasites:weapon_axe_sentient@30000 {ench:[{lvl:1,name:\"minecraft:vanishing_curse\"}],\"Quark:RuneAttached\":1b,\"Quark:RuneColor\":11,Potion:\"potioncore:drown\",remainingPotionHits:50,display:{Lore:[\"You sense a strange opposing aura from this weapon, as if it wants to cut you...\"]},disarm:1,RepairCost:999}";
        b.equipment.offhand = "minecraft:skull {ench:[{lvl:1,name:\"minecraft:vanishing_curse\"}],\"Quark:RuneAttached\":1b,\"Quark:RuneColor\":11}";
        b.equipment.feet = "forgottenitems:golem_boots {ench:[{lvl:1,name:\"minecraft:vanishing_curse\"}],classy_hat_disguise:{id:\"forgottenitems:golem_boots\",Count:1b},classy_hat_invisible:1b}";
        b.equipment.legs = "srparasites:armor_pants_sentient {ench:[{lvl:1,name:\"minecraft:vanishing_curse\"}],classy_hat_disguise:{id:\"srparasites:armor_pants_sentient\",Count:1b},classy_hat_invisible:1b}";
        b.equipment.chest = "iceandfire:forest_troll_leather_chestplate {ench:[{lvl:1,name:\"minecraft:vanishing_curse\"}],classy_hat_disguise:{id:\"iceandfire:forest_troll_leather_chestplate\",Count:1b},classy_hat_invisible:1b}";
        b.flight.mode = FlightMode.NEVER;
        b.bossBar.enabled = false;
        b.lootTable = "dregora:brutaltowers/mobs/tier_6";
        b.extraNbt = "{ForgeCaps:{\"champions:championship\":{tier:4}},ForgeData:{InfernalMobsMod:\"Choke\"},PersistenceRequired:1b}";
        b.sounds.idle = "minecraft:entity.vex.ambient";
        b.sounds.hurt = "minecraft:entity.vex.hurt";
        b.sounds.death = "minecraft:entity.vex.death";
        b.sounds.pitch = 0.9f;
        b.sounds.idleInterval = 8.0;
        bosses.put("revenant_quietvoid", b);

        // Revenant Menacing Pibbo is the slowest revenant (movementSpeed 0.15) but shares the
        // highest revenant damage, 30, with Mirel. It keeps armorToughness 0.3 from its developer
        // counterpart.
        b = new BossEntry();
        b.name = "§4§l⌗ §5§lRevenant Menacing Pibbo§r §4§l⌗";
        b.skin = "pibbolord";
        b.opacity = 0.5f;
        b.alertHeight = 24.0;
        b.maxHealth = 85.0;
        b.armor = 20;
        b.armorToughness = 0.3;
        b.attackDamage = 30;
        b.movementSpeed = 0.15;
        b.knockbackResistance = 1.0;
        b.experience = 20;
        b.equipment.mainhand = "mod_lavacow:skeletonking_mace@30000 {ench:[{lvl:1,name:\"minecraft:vanishing_curse\"}],\"Quark:RuneAttached\":1b,\"Quark:RuneColor\":14,Potion:\"mod_lavacow:soiled\",remainingPotionHits:50,disarm:1,display:{Lore:[\"You sense a strange opposing aura from this weapon, as if it wants to cut you...\"]},RepairCost:999}";
        // This pipe wrench offhand drops the lore and disarm tags that the developer Pibbo's
        // wrench has.
        b.equipment.offhand = "variedcommodities:pipe_wrench {ench:[{lvl:1,name:\"minecraft:vanishing_curse\"}],\"Quark:RuneAttached\":1b,\"Quark:RuneColor\":14}";
        b.equipment.feet = "srparasites:armor_boots_sentient {ench:[{lvl:1,name:\"minecraft:vanishing_curse\"}],classy_hat_disguise:{id:\"srparasites:armor_boots_sentient\",Count:1b},classy_hat_invisible:1b}";
        b.equipment.legs = "iceandfire:forest_troll_leather_leggings {ench:[{lvl:1,name:\"minecraft:vanishing_curse\"}],classy_hat_disguise:{id:\"iceandfire:forest_troll_leather_leggings\",Count:1b},classy_hat_invisible:1b}";
        b.flight.mode = FlightMode.NEVER;
        b.bossBar.enabled = false;
        b.lootTable = "dregora:brutaltowers/mobs/tier_6";
        b.extraNbt = "{ForgeCaps:{\"champions:championship\":{tier:5}},ForgeData:{InfernalMobsMod:\"Vengeance\"},PersistenceRequired:1b}";
        b.sounds.idle = "minecraft:entity.vex.ambient";
        b.sounds.hurt = "minecraft:entity.vex.hurt";
        b.sounds.death = "minecraft:entity.vex.death";
        b.sounds.pitch = 1.05f;
        b.sounds.idleInterval = 8.0;
        bosses.put("revenant_pibbo", b);

        // Revenant Mirel shares the top revenant health and damage (85 and 30) with Revenant
        // Pibbo, and keeps slimArms and armorToughness 0.2.
        b = new BossEntry();
        b.name = "☠§4 §lRevenant Cheesebane Mirel §r☠";
        b.skin = "mirelle";
        b.slimArms = true;
        b.opacity = 0.5f;
        b.alertHeight = 24.0;
        b.maxHealth = 85.0;
        b.armor = 20.0;
        b.armorToughness = 0.2;
        b.attackDamage = 30.0;
        b.movementSpeed = 0.2;
        b.knockbackResistance = 1.0;
        b.experience = 20;
        b.equipment.mainhand = "srparasites:weapon_lance_sentient@30000 {ench:[{lvl:1,name:\"minecraft:vanishing_curse\"}],\"Quark:RuneAttached\":1b,\"Quark:RuneColor\":15,Potion:\"potioncore:perplexity\",remainingPotionHits:50,disarm:1,display:{Lore:[\"You sense a strange opposing aura from this weapon, as if it wants to cut you...\"]},RepairCost:999}";
        // The shield offhand here has no hat tag, unlike the developer Mirel's.
        b.equipment.offhand = "bountifulbaubles:shieldankh {ench:[{lvl:1,name:\"minecraft:vanishing_curse\"}],\"Quark:RuneColor\":15,\"Quark:RuneAttached\":1b}";
        b.equipment.feet = "srparasites:armor_boots_sentient {ench:[{lvl:1,name:\"minecraft:vanishing_curse\"}],classy_hat_disguise:{id:\"srparasites:armor_boots_sentient\",Count:1b},classy_hat_invisible:1b}";
        b.equipment.legs = "srparasites:armor_pants_sentient {ench:[{lvl:1,name:\"minecraft:vanishing_curse\"}],classy_hat_disguise:{id:\"srparasites:armor_pants_sentient\",Count:1b},classy_hat_invisible:1b}";
        // These armour strings add classy_hat_disguise tags that the developer Mirel's armour
        // lacks.
        b.equipment.chest = "srparasites:armor_chest_sentient {ench:[{lvl:1,name:\"minecraft:vanishing_curse\"}],classy_hat_disguise:{id:\"srparasites:armor_chest_sentient\",Count:1b},classy_hat_invisible:1b}";
        b.flight.mode = FlightMode.NEVER;
        b.bossBar.enabled = false;
        b.lootTable = "dregora:brutaltowers/mobs/tier_6";
        b.extraNbt = "{ForgeCaps:{\"champions:championship\":{tier:5}},ForgeData:{InfernalMobsMod:\"Lifesteal\"},PersistenceRequired:1b}";
        b.sounds.idle = "minecraft:entity.vex.ambient";
        b.sounds.hurt = "minecraft:entity.vex.hurt";
        b.sounds.death = "minecraft:entity.vex.death";
        b.sounds.pitch = 1.0f;
        b.sounds.idleInterval = 8.0;
        bosses.put("revenant_mirel", b);

        // Revenant Grunwald sets no head slot, so unlike the developer Grunwald it keeps the
        // BossEntry default head.
        b = new BossEntry();
        b.name = "§6✿ §a§lRevenant Grunwald§r §6✿";
        b.skin = "grunwald";
        b.opacity = 0.5f;
        b.alertHeight = 24.0;
        b.maxHealth = 75.0;
        b.armor = 20;
        b.armorToughness = 0.1;
        b.attackDamage = 20;
        b.movementSpeed = 0.2;
        b.knockbackResistance = 1.0;
        b.experience = 20;
        b.equipment.mainhand = "spartanfire:scythe_fire_dragonbone@30000 {ench:[{lvl:1,name:\"minecraft:vanishing_curse\"}],\"Quark:RuneAttached\":1b,\"Quark:RuneColor\":15,Potion:\"switchbow:freeze\",remainingPotionHits:50,disarm:1,display:{Lore:[\"You sense a strange opposing aura from this weapon, as if it wants to cut you...\"]},RepairCost:999}";
        b.equipment.offhand = "spartanfire:throwing_axe_fire_dragonbone {ench:[{lvl:1,name:\"minecraft:vanishing_curse\"}],\"Quark:RuneAttached\":1b,\"Quark:RuneColor\":15,disarm:1,display:{Lore:[\"You sense a strange opposing aura from this weapon, as if it wants to cut you...\"]},RepairCost:999}";
        // The hazmat and fel armour here gain classy_hat_disguise tags that the developer
        // Grunwald's pieces do not have.
        b.equipment.feet = "nuclearcraft:boots_hazmat {ench:[{lvl:1,name:\"minecraft:vanishing_curse\"}],classy_hat_disguise:{id:\"nuclearcraft:boots_hazmat\",Count:1b},classy_hat_invisible:1b}";
        b.equipment.legs = "nuclearcraft:legs_hazmat {ench:[{lvl:1,name:\"minecraft:vanishing_curse\"}],classy_hat_disguise:{id:\"nuclearcraft:legs_hazmat\",Count:1b},classy_hat_invisible:1b}";
        b.equipment.chest = "mod_lavacow:felarmor_chestplate {ench:[{lvl:1,name:\"minecraft:vanishing_curse\"}],classy_hat_disguise:{id:\"mod_lavacow:felarmor_chestplate\",Count:1b},classy_hat_invisible:1b}";
        b.flight.mode = FlightMode.NEVER;
        b.bossBar.enabled = false;
        b.lootTable = "dregora:brutaltowers/mobs/tier_6";
        b.extraNbt = "{ForgeCaps:{\"champions:championship\":{tier:4}},ForgeData:{InfernalMobsMod:\"Berserk\"},PersistenceRequired:1b}";
        b.sounds.idle = "minecraft:entity.vex.ambient";
        b.sounds.hurt = "minecraft:entity.vex.hurt";
        b.sounds.death = "minecraft:entity.vex.death";
        b.sounds.pitch = 0.88f;
        b.sounds.idleInterval = 8.0;
        // This is the last put, after which this class has written 21 keys into the map.
        bosses.put("revenant_grunwald", b);
    }

    /**
     * Gives a developer boss the shared developer sounds at the given pitch.
     */
    private static void developerSounds(BossEntry b, float pitch) {
        // Overwrites idle, hurt, death, target and respond, so any sounds set on the entry before
        // this call are lost. All five ids share the fendalin:entity.developer prefix, so every
        // developer boss plays the same sounds and only pitch tells them apart.
        b.sounds.idle = "fendalin:entity.developer.idle";
        b.sounds.target = "fendalin:entity.developer.target";
        b.sounds.respond = "fendalin:entity.developer.respond";
        b.sounds.hurt = "fendalin:entity.developer.pain";
        b.sounds.death = "fendalin:entity.developer.death";
        // pitch is the only per-boss value here; addDefaults passes values from 0.8f (torvane) to
        // 1.2f (zenith).
        b.sounds.pitch = pitch;
        // The three volumes rise from 1.5f for general sounds to 2.0f for idle and 4.0f for
        // respond.
        b.sounds.volume = 1.5f;
        b.sounds.idleVolume = 2.0f;
        b.sounds.respondVolume = 4.0f;
        // idleInterval 120.0 is fifteen times the 8.0 that the revenants use.
        b.sounds.idleInterval = 120.0;
        // hurtChance and targetCooldown are set only here, so revenants keep their BossEntry
        // defaults for both.
        b.sounds.hurtChance = 0.1f;
        b.sounds.targetCooldown = 30.0;
    }

    /**
     * The private constructor stops instantiation, since the class holds only static methods.
     */
    private PlayerBossDefaults() {}
}
