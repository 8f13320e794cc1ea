/*
 * Holds the lock settings that Forge's config system fills from the annotated public fields, and
 * turns the Locks string array into LockType records on demand. getLockTypeMap parses every entry
 * once into an insertion-ordered map cached in lockTypes, and getLockType, getLockTypes,
 * getReplacement and getVanishDelayTicks all read through that cache. Each entry is split on
 * pipes, and its color, lore, delay and replacement-block fields are parsed with fallbacks, so a
 * bad field is logged and defaulted instead of dropping the whole lock. reset discards the cache
 * so that the next lookup parses locks again.
 */
package fendalin.config.folders;

import fendalin.FendaLin;
import fendalin.blocks.BlockLockSlave;

import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.Nullable;

import net.minecraft.block.Block;
import net.minecraft.block.state.IBlockState;
import net.minecraft.init.Blocks;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.common.config.Config;
import net.minecraftforge.fml.common.registry.ForgeRegistries;

public class LockedBlockConfig {

    @Config.Comment({
            "Lock types. Keys (fendalin:lock_key) and lock blocks (fendalin:locked_block) are paired through the LockId NBT tag:",
            "a key only opens locks with the same LockId and is used up when it opens one.",
            "Keyslaves (fendalin:keyslave, fendalin:keyslave_alt) touching an opened lock, or touching those keyslaves, vanish together with it.",
            "Format: <lock id> | <name> | <key color> | <key lore> | <lock lore> | <vanish delay> | <replace block> | <replace slave> | <replace alt>",
            "Lock id: any text, used in the NBT. Name: shown as \"<Name> Key\" / \"<Name> Lock\". Key color: hex, e.g. #8B1E1E",
            "Key lore: tooltip of the key. Lock lore: message shown when right-clicking the lock without its key.",
            "Lore can use \\n for new lines and § color codes, and can be left empty. Only the lock id is required.",
            "Vanish delay: seconds between each block of this lock vanishing, e.g. 0.1 for big doors. 0 = all at once.",
            "Leave it out or empty to use Vanish Delay below.",
            "Replace block / slave / alt: <modid:block>[@meta] or <modid:block>[:meta] that the lock blocks, keyslaves and alt keyslaves turn into when they vanish,",
            "e.g. minecraft:stained_glass@14. Leave them out or empty for minecraft:air.",
            "Locks and keys with a LockId that is not listed here still work, they just use default names and no lore.",
            "Examples:",
            "    /give @p fendalin:lock_key 1 0 {LockId:\"brutal_arachnid\"}",
            "    /give @p fendalin:locked_block 1 0 {BlockEntityTag:{LockId:\"brutal_arachnid\"}}",
            "    loot table function: {\"function\": \"set_nbt\", \"tag\": \"{LockId:\\\"brutal_arachnid\\\"}\"}",
            "In creative, right-clicking a lock that has no LockId with a key gives the lock that key's LockId."
    })
    @Config.Name("Locks")
    public String[] locks = new String[] {
            "brutal_arachnid | Arachnid | #9d9684 | §7Pulled from the remains of the great spider. | §7Thick webbing is woven through the keyhole.\\n§7Only one who has faced the brood may pass. | 0.5 | minecraft:air | minecraft:air | lycanitesmobs:ashenstonepolished",
            "brutal_gatekeeper | Gatekeeper | #865ec9 | §7Torn from the storm dragon that guarded the way. | §7Static crackles across the keyhole.\\n§7The Gatekeeper holds the key to what lies beyond. | 0.1 | minecraft:air | minecraft:air | quark:crystal@8",
            "brutal_sarevok | Sarevok's | #b7812c | §7Taken from Sarevok's fallen body. | §7Deep sword gouges scar the stone around the keyhole.\\n§7The horned one does not give up his key willingly. | 0.5 | minecraft:air | minecraft:air | minecraft:air",
            "brutal_horror | Parasitic | #6a9834 | §7Cut free from the horror's writhing mass. | §7Fleshy growths pulse around the keyhole.\\n§7Whatever opens this was grown, not forged. | 0.5 | minecraft:air | minecraft:air | minecraft:air",
            "brutal_necrotic_golem | Necrotic | #31352c | §7Pried from the golem's crumbling core. | §7The stone here is grey and dead, and smells of the grave.\\n§7Its key lies within a heart of rotting stone. | 0.5 | minecraft:air | minecraft:air | minecraft:air",
            "brutal_bogle | Dread | #e5dd05 | §7Left behind when the bogle finally fell silent. | §7Faint scratch marks circle the keyhole.\\n§7Only one who has silenced the bogle may enter. | 0.5 | minecraft:air | minecraft:air | minecraft:air",
            "brutal_overseer | Overseer's | #38761d | §7Torn from the overseer as its watch finally ended. | §7Moss and rot creep slowly across the keyhole.\\n§7The Degrading Overseer sees all who approach, and keeps the key. | 0.5 | minecraft:air | minecraft:air | minecraft:air",
            "brutal_staircase | Staircase | #a0812d | §7Torn from the flying horrors of the staircase, the Banshee or the Avaton| §7A faint smell of dispel lingers around the keyhole\\n§7A Banshee or an Avaton holds its key, chained in the middle of the stairs.\\n§7The Eagle salutes you, good luck and don't fall down! | 0.5 | minecraft:air | minecraft:air | minecraft:air",
            "brutal_dev | Developer's | #d42300 | §7Wrestled from the developers after a long crunch. | §7Words are scratched beside the keyhole: \"TODO: Phase 2/4\".\\n§7The developers keep the key. Go and ask them nicely. | 0.5 | minecraft:air | minecraft:air | minecraft:air",
            "brutal_voxhaven | Voxhaven's | #00c8d4 | §7Taken from Voxhaven, altered by the Eagle. | §7A blinding light seeps through the keyhole.\\n§7This is where the new world begins. | 0.5 | minecraft:air | minecraft:air | minecraft:air"
    };

    @Config.Comment({
            "Hardness of lock blocks and keyslaves. -1 = unbreakable (like bedrock), 50 = obsidian.",
            "They never drop themselves when broken."
    })
    @Config.Name("Hardness")
    @Config.RequiresMcRestart
    @Config.RangeDouble(min = -1)
    public float hardness = -1;

    @Config.Comment("If true, opening a lock also opens all locks with the same LockId touching it")
    @Config.Name("Open Connected Locks")
    public boolean openConnected = true;

    @Config.Comment("Max amount of blocks (locks and keyslaves) opened by one key")
    @Config.Name("Max Connected Locks")
    @Config.RangeInt(min = 1, max = 4096)
    public int maxConnected = 64;

    @Config.Comment({
            "Ticks between each block vanishing when a lock is opened (20 ticks = 1 second). 0 = all at once.",
            "Used by locks that don't set their own vanish delay in Locks"
    })
    @Config.Name("Vanish Delay")
    @Config.RangeInt(min = 0, max = 200)
    public int vanishDelay = 10;

    @Config.Comment("If true, keys are not used up in creative mode")
    @Config.Name("Keep Key In Creative")
    public boolean keepKeyInCreative = true;

    @Config.Comment({
            "If true, dropped keys glow (the spectral arrow outline, visible through walls).",
            "With Key Outline Color (Vanilla) in the mixin toggles the outline uses the key color from Locks."
    })
    @Config.Name("Glowing Keys")
    public boolean glowingKeys = true;

    /**
     * Lazily built cache of parsed Locks entries keyed by lock id; null means not parsed yet,
     * which is both the starting state and what reset restores.
     */
    private Map<String, LockType> lockTypes = null;

    /**
     * Returns null for ids not listed in Locks, and also for entries whose lock id was blank,
     * since those entries are skipped during parsing.
     */
    @Nullable
    public LockType getLockType(String id) {
        return getLockTypeMap().get(id);
    }

    /**
     * Gives the values view of the map cached right now, so a collection obtained before reset
     * keeps showing the old entries rather than a fresh parse.
     */
    public Collection<LockType> getLockTypes() {
        return getLockTypeMap().values();
    }

    /**
     * Parses only on the first call after construction or reset; later calls return the same map
     * even if locks has changed since.
     */
    private Map<String, LockType> getLockTypeMap() {
        if (lockTypes == null) {
            lockTypes = new LinkedHashMap<>();
            for (String entry : locks) {
                // The -1 limit keeps trailing empty fields, so "id | Name |" yields three parts
                // and later fields are checked against parts.length; an entry with no pipe yields
                // one part, the id alone.
                String[] parts = entry.split("\\|", -1);
                String id = parts[0].trim();
                // An entry with a blank id is skipped entirely and produces no lock type.
                if (id.isEmpty())
                    continue;
                String name = parts.length > 1 ? parts[1].trim() : "";
                // White is kept when the color field is absent, blank or not valid hex.
                int color = 0xFFFFFF;
                if (parts.length > 2 && !parts[2].trim().isEmpty()) {
                    try {
                        // Every '#' is stripped and the rest is read as base 16, e.g. "#9d9684"
                        // becomes 0x9D9684; a value with a "0x" prefix fails to parse and keeps
                        // white.
                        color = Integer.parseInt(parts[2].trim().replace("#", ""), 16);
                    } catch (NumberFormatException ex) {
                        FendaLin.LOGGER.error("Invalid key color \"{}\" for lock \"{}\" in Locked Blocks config", parts[2].trim(), id);
                    }
                }
                List<String> keyLore = parts.length > 3 ? lore(parts[3]) : Collections.emptyList();
                List<String> lockLore = parts.length > 4 ? lore(parts[4]) : Collections.emptyList();
                // -1 marks the delay as unset so that getVanishDelayTicks falls back to the global
                // tick delay; it stays -1 when the field is missing, blank or unparseable.
                double vanishDelay = -1;
                if (parts.length > 5 && !parts[5].trim().isEmpty()) {
                    try {
                        // Negative numbers are clamped to 0 rather than treated as unset, so "-2"
                        // means all at once instead of using the global delay.
                        vanishDelay = Math.max(0, Double.parseDouble(parts[5].trim()));
                    } catch (NumberFormatException ex) {
                        FendaLin.LOGGER.error("Invalid vanish delay \"{}\" for lock \"{}\" in Locked Blocks config", parts[5].trim(), id);
                    }
                }
                // A missing replacement field gives the same fallback state that replacement
                // returns for a blank or unknown block.
                IBlockState replaceBlock = parts.length > 6 ? replacement(parts[6], id) : Blocks.field_150350_a.func_176223_P();
                IBlockState replaceSlave = parts.length > 7 ? replacement(parts[7], id) : Blocks.field_150350_a.func_176223_P();
                IBlockState replaceAlt = parts.length > 8 ? replacement(parts[8], id) : Blocks.field_150350_a.func_176223_P();
                // A duplicate lock id replaces the earlier entry's value but keeps the earlier
                // entry's position in the LinkedHashMap order.
                lockTypes.put(id, new LockType(id, name, color, keyLore, lockLore, vanishDelay, replaceBlock, replaceSlave, replaceAlt));
            }
        }
        return lockTypes;
    }

    private static List<String> lore(String text) {
        text = text.trim();
        // The regex matches a literal backslash followed by n, as typed in the config, so two lore
        // lines joined that way become a two-element list; Arrays.asList gives a fixed-size list,
        // so callers cannot add or remove lines.
        return text.isEmpty() ? Collections.emptyList() : Arrays.asList(text.split("\\\\n"));
    }

    private static IBlockState replacement(String text, String id) {
        text = text.trim();
        if (text.isEmpty()) {
            return Blocks.field_150350_a.func_176223_P();
        }
        int meta = 0;
        // Meta follows an '@', or a second ':' after the mod id
        int at = text.indexOf('@');
        // With no '@', a meta is assumed only when there are at least two colons, so
        // "quark:crystal" has none while "quark:crystal:8" splits at the last colon into
        // "quark:crystal" and 8.
        if (at < 0 && text.indexOf(':') != text.lastIndexOf(':')) {
            at = text.lastIndexOf(':');
        }
        if (at >= 0) {
            try {
                // A non-numeric or empty suffix such as "minecraft:wool@" is logged and leaves
                // meta at 0, but the suffix is still cut off below.
                meta = Integer.parseInt(text.substring(at + 1).trim());
            } catch (NumberFormatException ex) {
                FendaLin.LOGGER.error("Invalid meta in replacement block \"{}\" for lock \"{}\" in Locked Blocks config", text, id);
            }
            text = text.substring(0, at).trim();
        }
        // The lookup happens at parse time, so the cached state reflects what ForgeRegistries held
        // when the map was first built.
        ResourceLocation name = new ResourceLocation(text);
        Block block = ForgeRegistries.BLOCKS.containsKey(name) ? ForgeRegistries.BLOCKS.getValue(name) : null;
        if (block == null) {
            FendaLin.LOGGER.error("Unknown replacement block \"{}\" for lock \"{}\" in Locked Blocks config, using air", text, id);
            return Blocks.field_150350_a.func_176223_P();
        }
        // For example, "minecraft:stained_glass@14" reaches this line with block
        // minecraft:stained_glass and meta 14.
        return block.func_176203_a(meta);
    }

    /**
     * Picks the state a vanishing block turns into: lock ids not in Locks get the fallback state,
     * keyslaves choose replaceAlt or replaceSlave by their alt flag, and any other block gets
     * replaceBlock.
     */
    public IBlockState getReplacement(String lockId, Block block) {
        LockType type = getLockType(lockId);
        if (type == null) {
            return Blocks.field_150350_a.func_176223_P();
        }
        if (block instanceof BlockLockSlave) {
            return ((BlockLockSlave) block).alt ? type.replaceAlt : type.replaceSlave;
        }
        return type.replaceBlock;
    }

    /**
     * Per-lock delays are stored in seconds and converted here, e.g. 0.5 becomes 10.0 ticks and
     * 0.1 becomes 2.0; unlisted ids and unset (-1) delays return the global vanishDelay, which is
     * already in ticks.
     */
    public double getVanishDelayTicks(String lockId) {
        LockType type = getLockType(lockId);
        return type != null && type.vanishDelay >= 0 ? type.vanishDelay * 20D : vanishDelay;
    }

    /**
     * Only drops the cache; nothing is parsed again until the next lookup.
     */
    public void reset() {
        lockTypes = null;
    }

    /**
     * One parsed Locks entry, with final fields set once by the constructor.
     */
    public static class LockType {

        public final String id;
        public final String name;
        public final int color;
        public final List<String> keyLore;
        public final List<String> lockLore;
        /**
         * Seconds between vanishing blocks, or -1 when the entry left the delay unset.
         */
        public final double vanishDelay;
        public final IBlockState replaceBlock;
        public final IBlockState replaceSlave;
        public final IBlockState replaceAlt;

        public LockType(String id, String name, int color, List<String> keyLore, List<String> lockLore, double vanishDelay, IBlockState replaceBlock, IBlockState replaceSlave, IBlockState replaceAlt) {
            this.id = id;
            this.name = name;
            this.color = color;
            this.keyLore = keyLore;
            this.lockLore = lockLore;
            this.vanishDelay = vanishDelay;
            this.replaceBlock = replaceBlock;
            this.replaceSlave = replaceSlave;
            this.replaceAlt = replaceAlt;
        }
    }
}
