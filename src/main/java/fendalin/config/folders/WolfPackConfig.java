/*
 * Holds the wolf-pack settings as public mutable fields that Forge's annotation config system
 * fills from the config file, with each field initializer serving as the default when an entry is
 * missing. Config.Name sets the key shown in the file and GUI, Config.Comment its help text, and
 * the RangeInt/RangeDouble annotations its declared bounds. The class has no Config annotation of
 * its own, so Forge reaches these fields only through an instance held by an annotated config
 * class. Several settings are meant to be read together, such as the follow ranges and the pack
 * radius, but no annotation ties one field's bounds to another's.
 */
package fendalin.config.folders;

import net.minecraftforge.common.config.Config;

/**
 * Fields are public and non-final so the config system can write loaded values straight into them.
 */
public class WolfPackConfig {

	@Config.Comment({"Master toggle for wolf packs. Every wild pack gets a fixed alpha wolf (stored on the wolf, so it stays the alpha).",
			"The alpha decides when the pack hunts a player, nearby wolves join in.",
			"While enabled, a \"minecraft:wolf\" entry in \"Angry Mobs\" is ignored."})
	@Config.Name("Enabled")
	public boolean enabled = true;

	@Config.Comment({"Logs what wolf packs do to the game log (lines start with [WolfPack]): hunt rolls, stalking, tributes, every attack",
			"target change and who set it, and every 5 seconds the full state of each angry / hunting wolf. Spammy, for testing"})
	@Config.Name("Debug Logging")
	public boolean debugLogging = false;

	/**
	 * Declared as a double from 0 to 1, so with the default 0.1 about one qualifying wolf in ten
	 * becomes an alpha.
	 */
	@Config.Comment({"A wild adult wolf that enters the world for the first time, with no alpha within \"Alpha Search Radius\",",
			"becomes an alpha with this chance. Otherwise it joins a nearby alpha with room in its pack, or stays on its own.",
			"Existing wolves are checked once on their next load. 1 = always"})
	@Config.Name("Alpha Chance")
	@Config.RangeDouble(min = 0D, max = 1D)
	public double alphaChance = 0.1D;
	/**
	 * The default of 32 is twice the default Pack Radius of 16, so a new wolf can be kept from
	 * rolling by an alpha that is too far away for it to join.
	 */
	@Config.Comment("New wolves only roll \"Alpha Chance\" when no other alpha is within this many blocks, so a pack gets one alpha")
	@Config.Name("Alpha Search Radius")
	@Config.RangeDouble(min = 1D)
	public double alphaSearchRadius = 32D;
	@Config.Comment({"Renders alpha wolves with their own skin (client side): fendalin:textures/entity/wolf/alpha_wolf.png",
			"and alpha_wolf_angry.png while hunting. Needs the \"Alpha Wolf Skin (Vanilla)\" mixin toggle"})
	@Config.Name("Alpha Custom Skin")
	public boolean alphaCustomSkin = true;
	/**
	 * Worked with the defaults: 8 hp times 2 gives a 16 hp alpha, and the lower bound of 0.05
	 * keeps it above zero (0.4 hp at the minimum).
	 */
	@Config.Comment("Max health multiplier of alpha wolves (vanilla wild wolf: 8 hp)")
	@Config.Name("Alpha Health Multiplier")
	@Config.RangeDouble(min = 0.05D)
	public double alphaHealthMultiplier = 2D;
	/**
	 * A bonus of 0.25 means 1.25 times normal speed, and the default min distance of 8 matches the
	 * default Stalk Distance of 8.
	 */
	@Config.Comment({"Extra movement speed of angry pack wolves (alphas included) while their player target is further away than",
			"\"Angry Speed Min Distance\". 0.25 = 25% faster. Not angry, or closer than that = normal speed"})
	@Config.Name("Angry Speed Bonus")
	@Config.RangeDouble(min = 0D)
	public double angrySpeedBonus = 0.25D;
	@Config.Comment("Angry wolves only get \"Angry Speed Bonus\" while their player target is further away than this many blocks")
	@Config.Name("Angry Speed Min Distance")
	@Config.RangeDouble(min = 0D)
	public double angrySpeedMinDistance = 8D;

	@Config.Comment({"Name of alpha wolves, e.g. in death messages (\"was slain by Alpha Wolf\") and health bars. Empty = plain \"Wolf\".",
			"Needs the \"Alpha Wolf Name (Vanilla)\" mixin toggle"})
	@Config.Name("Alpha Name")
	public String alphaName = "Alpha Wolf";

	/**
	 * The bound only asks for at least 1 block, and the default of 32 is twice the vanilla 16
	 * given in the comment.
	 */
	@Config.Comment({"How far away alpha wolves notice players and keep chasing them, in blocks (vanilla wolf: 16).",
			"Wolves give up on a target further away than their follow range"})
	@Config.Name("Alpha Follow Range")
	@Config.RangeDouble(min = 1D)
	public double alphaFollowRange = 32D;
	/**
	 * Nothing in the bounds keeps this at or above Alpha Follow Range; only the matching defaults
	 * of 32 do, so both need changing together.
	 */
	@Config.Comment({"Follow range of pack members, in blocks (vanilla wolf: 16). Wolves without an alpha keep the vanilla range. It also limits how far they can path to a target,",
			"so keep it at least \"Alpha Follow Range\": an alpha calls its pack for help from that far, and wolves that can't path to the player just stand there"})
	@Config.Name("Pack Member Follow Range")
	@Config.RangeDouble(min = 1D)
	public double memberFollowRange = 32D;
	/**
	 * With the defaults an alpha bite is 2 times 1.25 = 2.5 damage, and against a player 2.5 times
	 * 0.5 = 1.25, a little over half a heart on Normal.
	 */
	@Config.Comment({"Damage multiplier of alpha wolf attacks against anything (vanilla wild wolf: 2 damage).",
			"Against players \"Damage To Players Multiplier\" is applied on top"})
	@Config.Name("Alpha Damage Multiplier")
	@Config.RangeDouble(min = 0D)
	public double alphaDamageMultiplier = 1.25D;

	/**
	 * A float, while Alpha Chance is a double; the default 1 starts a hunt on every sighting that
	 * Hunt Condition allows.
	 */
	@Config.Comment({"Chance that the alpha starts hunting a player that comes into view, rolled once per sighting.",
			"A miss is rolled again the next time the player comes into view"})
	@Config.Name("Hunt Chance Per Sighting")
	@Config.RangeDouble(min = 0D, max = 1D)
	public float huntChance = 1F;
	/**
	 * The default of 16 also matches the default Alpha Rivalry Radius and exceeds the default Pack
	 * Follow Distance of 10, so a member that drifts past 10 blocks can still join a hunt until it
	 * passes 16.
	 */
	@Config.Comment({"Pack members within this many blocks of their alpha join its stalking and attacks.",
			"Wolves without a pack join an alpha with room in its pack (\"Max Pack Size\") within this many blocks"})
	@Config.Name("Pack Radius")
	@Config.RangeDouble(min = 0D)
	public double packRadius = 16D;
	/**
	 * At the minimum of 1 the alpha alone fills the pack and no wolf can join, while the default
	 * of 6 leaves room for five members.
	 */
	@Config.Comment("Most wolves in one pack, the alpha included. Wolves that don't fit stay on their own")
	@Config.Name("Max Pack Size")
	@Config.RangeInt(min = 1)
	public int maxPackSize = 6;
	@Config.Comment("Pack members walk back to their alpha when they wander further away than this many blocks")
	@Config.Name("Pack Follow Distance")
	@Config.RangeDouble(min = 2D)
	public double packFollowDistance = 10D;

	@Config.Comment({"Two alphas that see each other fight, instead of hunting players. Other wolves stay out of it.",
			"The loser flees (and stays an alpha, on its own), its wolves join the winner's pack as far as \"Max Pack Size\" allows"})
	@Config.Name("Alpha Rivalry")
	public boolean alphaRivalry = true;
	@Config.Comment("Alphas fight when another alpha is within this many blocks and in sight")
	@Config.Name("Alpha Rivalry Radius")
	@Config.RangeDouble(min = 1D)
	public double rivalryRadius = 16D;
	/**
	 * With the default health multiplier, 16 hp times 0.25 means the losing alpha breaks off at 4
	 * hp.
	 */
	@Config.Comment("An alpha gives up the fight and flees when its health drops to this fraction of its max health")
	@Config.Name("Alpha Rivalry Flee Health")
	@Config.RangeDouble(min = 0D, max = 1D)
	public double rivalryFleeHealth = 0.25D;
	@Config.Comment("Seconds the losing alpha runs away from the winner. Wolves can't hurt it meanwhile")
	@Config.Name("Alpha Rivalry Flee Seconds")
	@Config.RangeInt(min = 0)
	public int rivalryFleeSeconds = 15;
	/**
	 * The default of 180 seconds is three minutes, twelve times the default flee time of 15
	 * seconds.
	 */
	@Config.Comment("Seconds after a fight before either alpha fights another alpha again")
	@Config.Name("Alpha Rivalry Cooldown Seconds")
	@Config.RangeInt(min = 0)
	public int rivalryCooldownSeconds = 180;

	/**
	 * Stored as an int code, and the 0 to 3 range covers exactly the four listed modes, so no
	 * other value passes the bounds.
	 */
	@Config.Comment({"When wolves start hunting players that come into view (\"Hunt Chance Per Sighting\" is still rolled):",
			"  0 = always", "  1 = at night (world time 12000-24000)",
			"  2 = when it's cold: Simple Difficulty temperature at the wolf at or below \"Cold Temperature\" (never without Simple Difficulty)",
			"  3 = at night or when it's cold"})
	@Config.Name("Hunt Condition")
	@Config.RangeInt(min = 0, max = 3)
	public int huntCondition = 0;
	/**
	 * The default of 10 is the top of the cold band, so under modes 2 and 3 a temperature of 10
	 * counts as cold and 11 does not.
	 */
	@Config.Comment("Simple Difficulty temperature (0-25) that counts as cold. 0-5 freezing, 6-10 cold, 11-14 normal, 15-19 hot, 20-25 burning")
	@Config.Name("Cold Temperature")
	@Config.RangeInt(min = 0, max = 25)
	public int coldTemperature = 10;

	/**
	 * The default of 10 seconds is 200 ticks at 20 ticks per second.
	 */
	@Config.Comment({"Before attacking, the wolf that started the hunt (and its pack) stalks the player for this many seconds,",
			"keeping \"Stalk Distance\" blocks away. Attacking the wolf ends the stalking right away. 0 = attack immediately"})
	@Config.Name("Stalk Seconds")
	@Config.RangeInt(min = 0)
	public int stalkSeconds = 10;
	/**
	 * The default of 60 seconds is 1200 ticks and starts counting only once the attack has ended,
	 * not at the first sighting.
	 */
	@Config.Comment({"Seconds an alpha remembers the player it attacked, counted from when it stopped attacking.",
			"Seeing that player again within that time skips the stalking (and the hunt roll): the pack attacks right away,",
			"unless the player holds a calming item, then the alpha comes for its tribute right away. 0 = off"})
	@Config.Name("Remember Target Seconds")
	@Config.RangeInt(min = 0)
	public int rememberTargetSeconds = 60;
	@Config.Comment("Distance in blocks stalking wolves keep from the player")
	@Config.Name("Stalk Distance")
	@Config.RangeDouble(min = 1D)
	public double stalkDistance = 8D;
	@Config.Comment("Movement speed multiplier while stalking")
	@Config.Name("Stalk Speed")
	@Config.RangeDouble(min = 0D)
	public double stalkSpeed = 1D;
	@Config.Comment("Stalking is called off when the player gets further away than this many blocks")
	@Config.Name("Stalk Give Up Distance")
	@Config.RangeDouble(min = 1D)
	public double stalkGiveUpDistance = 32D;

	/**
	 * Each entry is a string in the itemid,min,max form. Of the five defaults only the bone entry
	 * has a range (2 to 6), and the other four ask for exactly one item each.
	 */
	@Config.Comment({"Items the alpha accepts as tribute. A player holding one (either hand) when the hunt starts or during the stalking",
			"makes the alpha come over for its tribute instead of attacking (see \"Retrieval Seconds\").",
			"Giving it every item of this list (each one at least once, the tribute counts too) tames it, as long as it remembers the player",
			"(\"Remember Target Seconds\" after the last item). Attacking the player makes it forget.",
			"Items of mods that aren't installed are skipped. Once a wolf attacks, these items don't stop it.",
			"Format: itemid,min,max = the alpha is satisfied by a random amount between min and max of that item (picked per tribute).",
			"Items can be mixed: each one fills its own share, e.g. 1 of 4 bones + 1 of 2 others = 3/4 satisfied. Just itemid = 1"})
	@Config.Name("Calming Items")
	public String[] calmingItems = {
			"minecraft:bone,2,6",
			"iceandfire:dragonbone,1,1",   // From Ice and Fire
			"iceandfire:witherbone,1,1",   // From Ice and Fire
			"srparasites:ada_yelloweye_drop,1,1",
			"srparasites:bone,1,1"
	};
	/**
	 * Because each item given restarts the wait, a player who hands over items steadily can keep
	 * the alpha waiting well past the default 10 seconds in total.
	 */
	@Config.Comment({"Seconds the alpha waits for its tribute: it walks up to the player and sits down next to them.",
			"Every item given restarts the wait. If it isn't satisfied in time, the pack attacks. 0 = off (holding a calming item doesn't help)"})
	@Config.Name("Retrieval Seconds")
	@Config.RangeInt(min = 0)
	public int retrievalSeconds = 10;
	@Config.Comment("The alpha sits down once it's this many blocks from the player")
	@Config.Name("Retrieval Sit Distance")
	@Config.RangeDouble(min = 1D)
	public double retrievalSitDistance = 2D;
	/**
	 * This and Tribute Wait Seconds have a minimum of 1 rather than the 0 most timers here allow,
	 * so neither phase can be set to zero length.
	 */
	@Config.Comment({"Seconds a satisfied alpha (and its pack) walks off in a random direction and leaves that player alone.",
			"Items given to it in that time count towards taming it, it stops for them (see \"Tribute Wait Seconds\")"})
	@Config.Name("Satisfied Seconds")
	@Config.RangeInt(min = 1)
	public int satisfiedSeconds = 15;
	@Config.Comment({"Seconds a satisfied alpha sits facing the player after getting a taming item, waiting for the next one.",
			"Every new item restarts the wait, after it the alpha walks on"})
	@Config.Name("Tribute Wait Seconds")
	@Config.RangeInt(min = 1)
	public int tributeWaitSeconds = 5;
	/**
	 * The only timer in ticks, where the others are in seconds; the default of 60 ticks is 3
	 * seconds.
	 */
	@Config.Comment("Ticks a wolf keeps hunting after losing line of sight of its target before it calms down (20 ticks = 1 second)")
	@Config.Name("Lose Sight Grace Ticks")
	@Config.RangeInt(min = 0)
	public int loseSightTicks = 60;

	/**
	 * The default of 4 takes the same slot the comment lists for vanilla hunting of sheep and
	 * rabbits.
	 */
	@Config.Comment({"Where the hunting goes in the wolf's target task list. Lower = more important.",
			"Vanilla wolf: 1-2 defend/help owner, 3 fight back when hurt, 4 hunt sheep/rabbits, 5 attack skeletons"})
	@Config.Name("AI Task Priority")
	@Config.RangeInt(min = 0)
	public int aiPriority = 4;

	/**
	 * Applies on top of Alpha Damage Multiplier for alphas, so the two multiply rather than add.
	 */
	@Config.Comment({"Damage multiplier of wild (untamed) wolf attacks against players, alphas included.",
			"Vanilla wild wolf: 2 damage (Easy 2, Normal 2, Hard 3), so 0.5 = half a heart on Normal"})
	@Config.Name("Damage To Players Multiplier")
	@Config.RangeDouble(min = 0D)
	public double playerDamageMultiplier = 0.5D;

	@Config.Comment({"First Aid only aims melee hits of monsters (EntityMob). Wolves are animals, so their bites hit a random body part,",
			"head included, which can kill in one bite when the head is already hurt.",
			"If true, bite damage that lands on a part not listed in \"First Aid: Wolf Bite Parts\" is moved to the listed parts instead"})
	@Config.Name("First Aid: Redirect Wolf Bites")
	public boolean firstAidRedirectBites = true;
	/**
	 * The default list holds seven of the eight listed names, leaving out HEAD, and entries are
	 * spelled as upper-case names exactly as in the comment.
	 */
	@Config.Comment("Body parts wild wolf bites can hit with First Aid. HEAD, BODY, LEFT_ARM, RIGHT_ARM, LEFT_LEG, RIGHT_LEG, LEFT_FOOT, RIGHT_FOOT")
	@Config.Name("First Aid: Wolf Bite Parts")
	public String[] firstAidBiteParts = {"LEFT_LEG", "RIGHT_LEG", "LEFT_FOOT", "RIGHT_FOOT", "LEFT_ARM", "RIGHT_ARM", "BODY"};

}
