/*
 * Runs a teleport command that either moves a player to a dimension matched by name, or searches
 * outward from the player for the nearest cell of an OTG biome given by name or number. The
 * command handler checks the arguments and stores one Search per target player in a shared,
 * insertion-ordered map. The server tick handler then steps those searches one 128 × 128-cell tile
 * at a time, within a time budget, and world unload drops any search bound to the unloaded world.
 * Each Search walks square rings of tiles around the player's cell and skips tiles that cannot
 * hold a nearer hit. It ends once a ring's lower distance bound reaches the radius or the best hit
 * so far, then teleports the player or reports failure.
 */
package fendalin.handlers;

import com.pg85.otg.OTG;
import com.pg85.otg.forge.ForgeEngine;
import com.pg85.otg.forge.biomes.ForgeBiome;
import com.pg85.otg.forge.commands.BaseCommand;
import com.pg85.otg.forge.dimensions.OTGTeleporter;
import com.pg85.otg.forge.world.ForgeWorld;
import com.pg85.otg.generator.biome.BiomeGenerator;
import com.pg85.otg.generator.biome.OutputType;

import fendalin.config.ForgeConfigHandler;
import fendalin.config.folders.OTGBiomeSearchConfig;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;

import net.minecraft.command.ICommandSender;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.text.TextComponentString;
import net.minecraft.world.DimensionType;
import net.minecraftforge.common.DimensionManager;
import net.minecraftforge.event.world.WorldEvent;
import net.minecraftforge.fml.common.FMLCommonHandler;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.common.gameevent.TickEvent;

/**
 * Server-side implementation of {@code /tp <biome> [radius] [-p <player>]}.
 *
 * The search asks the biome generator directly; coordinates are treated as
 * the nearest cell centre, which is accurate to a few blocks and good enough
 * for a teleport. The scan is spread over ticks so large searches don't
 * freeze the server.
 */
public class OTGBiomeSearchHandler {

    /**
     * Side length of a scan tile in biome cells. Each cell spans 4 blocks (see the >> 2 and * 4 +
     * 2 conversions), so one tile covers 512 × 512 blocks.
     */
    private static final int TILE = 128;

    /**
     * Active searches keyed by the target player's UUID, so each player has at most one. Insertion
     * order sets the round-robin order in onServerTick.
     */
    private static final Map<UUID, Search> SEARCHES = new LinkedHashMap<>();

    /**
     * @return true if the command was handled, false if the regular dimension
     *         teleport code should take over
     */
    public static boolean onTpCommand(BaseCommand command, ICommandSender sender, List<String> args) {
        if (args.isEmpty()) return false;

        EntityPlayerMP player;
        int targetIndex = args.indexOf("-p");
        if (targetIndex >= 0) {
            // The player name is always the last argument, not necessarily the one right after -p.
            // Everything from -p onward is dropped from the biome name below.
            String name = args.get(args.size() - 1);
            player = FMLCommonHandler.instance().getMinecraftServerInstance().func_184103_al().func_152612_a(name);
            if (player == null) {
                sender.func_145747_a(error("Could not find player " + name));
                return true;
            }
        } else if (sender.func_174793_f() instanceof EntityPlayerMP) {
            player = (EntityPlayerMP) sender.func_174793_f();
        } else {
            sender.func_145747_a(error("Must be a player to send this command without player argument tp"));
            return true;
        }

        // Copied because the radius may be removed from the end, and removing through a subList
        // view would also change args.
        List<String> nameArgs = new ArrayList<>(targetIndex >= 0 ? args.subList(0, targetIndex) : args);
        if (nameArgs.isEmpty()) return false;

        OTGBiomeSearchConfig config = ForgeConfigHandler.otgbiomesearch;
        int radius = config.defaultRadius;
        // A trailing integer counts as a radius only when another word remains. So "/tp 40"
        // searches for biome id 40, while "/tp Desert 2000" searches for Desert within 2000
        // blocks.
        if (nameArgs.size() >= 2) {
            Integer parsedRadius = tryParseInt(nameArgs.get(nameArgs.size() - 1));
            if (parsedRadius != null) {
                radius = parsedRadius;
                nameArgs.remove(nameArgs.size() - 1);
            }
        }

        String targetName = String.join(" ", nameArgs).trim();
        if (targetName.isEmpty()) return false;
        // A zero or negative radius stops with an error. A radius over the maximum is clamped just
        // below and the command goes on.
        if (radius < 1) {
            sender.func_145747_a(error("Radius must be positive"));
            return true;
        }
        if (radius > config.maxRadius) {
            sender.func_145747_a(message("Radius " + radius + " exceeds the maximum, using " + config.maxRadius + " instead."));
            radius = config.maxRadius;
        }

        sender.func_145747_a(message("Searching for destination biome or dimension \"" + BaseCommand.VALUE_COLOR + targetName + BaseCommand.MESSAGE_COLOR + "\"."));

        // A dimension name teleports to that dimension instead
        for (int dimensionId = -1; dimensionId < 1024; dimensionId++) {
            // Dimension ids -1 to 1023 are probed, and the trimmed dimension name is compared
            // without regard to case. A match teleports at once and skips both the OTG world check
            // and the biome search.
            if (DimensionManager.isDimensionRegistered(dimensionId)) {
                DimensionType dimension = DimensionManager.getProviderType(dimensionId);
                if (dimension.func_186065_b().toLowerCase(Locale.ROOT).trim().equals(targetName.toLowerCase(Locale.ROOT))) {
                    sender.func_145747_a(message("Dimension found, teleport commenced"));
                    OTGTeleporter.changeDimension(dimensionId, player, false, true);
                    return true;
                }
            }
        }

        ForgeWorld world = ((ForgeEngine) OTG.getEngine()).getWorld(player.field_70170_p);
        if (world == null) {
            sender.func_145747_a(error("Player is not in an OTG world"));
            return true;
        }

        // Custom biome names have no spaces in them
        Integer biomeId = tryParseInt(targetName.replace(" ", ""));
        // Text that parses as an integer once spaces are removed selects lookup by OTG biome id,
        // so "1 2" becomes id 12. Anything else is looked up by name.
        Object target = biomeId == null
            ? world.getBiomeByNameOrNull(targetName)
            : world.getBiomeByOTGIdOrNull(biomeId);
        if (target == null) {
            sender.func_145747_a(error("Could not find biome \"" + targetName + "\"."));
            return true;
        }

        BiomeGenerator generator = world.getBiomeGenerator();
        // The search reads ids only through getBiomesUnZoomed, so generators that cannot produce
        // unzoomed ids are turned away here.
        if (generator == null || !generator.canGenerateUnZoomed()) {
            sender.func_145747_a(error("This world's biome mode does not support searching for biomes."));
            return true;
        }

        // Removing before put sends the replaced search's notice through that search's own
        // routing. It also moves the new search to the end of the round-robin order.
        Search previous = SEARCHES.remove(player.func_110124_au());
        if (previous != null) {
            previous.tell(message("Previous biome search for \"" + previous.targetName + "\" was replaced."));
        }
        SEARCHES.put(player.func_110124_au(), new Search(sender, player, world, generator.unwrap(), (ForgeBiome) target, targetName, radius));
        return true;
    }

    @SubscribeEvent
    public static void onServerTick(TickEvent.ServerTickEvent event) {
        // Work happens only in the END phase, so searches advance once per server tick.
        if (event.phase != TickEvent.Phase.END || SEARCHES.isEmpty()) return;

        // The deadline is checked only between steps, so one tile scan can run past it.
        long deadline = System.nanoTime() + ForgeConfigHandler.otgbiomesearch.tickBudgetMs * 1000000L;
        // Round robin keeps concurrent searches progressing evenly
        while (!SEARCHES.isEmpty() && System.nanoTime() < deadline) {
            // The outer loop starts a new pass, so when every search has stepped and time is left,
            // each one gets another step in the same tick.
            Iterator<Search> iterator = SEARCHES.values().iterator();
            while (iterator.hasNext() && System.nanoTime() < deadline) {
                if (iterator.next().step()) iterator.remove();
            }
        }
    }

    @SubscribeEvent
    public static void onWorldUnload(WorldEvent.Unload event) {
        // Searches on the unloaded world are dropped without a message to anyone.
        SEARCHES.values().removeIf(search -> search.world.getWorld() == event.getWorld());
    }

    /**
     * Returns null instead of throwing, so callers treat non-numbers as names.
     */
    private static Integer tryParseInt(String string) {
        try {
            return Integer.parseInt(string);
        } catch (NumberFormatException ignored) {
            return null;
        }
    }

    private static TextComponentString message(String message) {
        return new TextComponentString(BaseCommand.MESSAGE_COLOR + message);
    }

    private static TextComponentString error(String message) {
        return new TextComponentString(BaseCommand.ERROR_COLOR + message);
    }

    /**
     * One search in progress. Its state advances only through step(), which onServerTick calls
     * until it returns true.
     */
    private static class Search {

        private final ICommandSender sender;
        private final UUID playerId;
        private final String playerName;
        /**
         * Reference comparison. It is false for console or command-block senders and for a player
         * targeting someone else with -p, and those cases route messages to the sender.
         */
        private final boolean senderIsPlayer;
        private final ForgeWorld world;
        private final BiomeGenerator generator;
        private final int targetId;
        private final String targetName;
        private final int radius;
        /**
         * Long, so squaring a large radius cannot overflow int: 50000² is 2.5e9.
         */
        private final long radiusSq;
        private final int originX;
        private final int originZ;
        private final int originCellX;
        private final int originCellZ;

        /**
         * Reused for every tile of this search instead of allocating 16384 ints per step.
         */
        private final int[] buffer = new int[TILE * TILE];
        /**
         * ring is the tile distance from the origin tile along either axis (the larger of the
         * two). ringIndex is the position along that ring's border.
         */
        private int ring = 0;
        private int ringIndex = 0;

        private boolean found = false;
        private int bestX;
        private int bestZ;
        /**
         * Stays at MAX_VALUE until a hit is found, so until then the stop test and the tile skip
         * depend on the radius alone.
         */
        private long bestDistSq = Long.MAX_VALUE;

        private final long startNanos = System.nanoTime();
        private long lastProgressNanos = startNanos;

        Search(ICommandSender sender, EntityPlayerMP player, ForgeWorld world, BiomeGenerator generator,
               ForgeBiome target, String targetName, int radius) {
            this.sender = sender;
            this.playerId = player.func_110124_au();
            this.playerName = player.func_70005_c_();
            this.senderIsPlayer = sender == player;
            this.world = world;
            this.generator = generator;
            this.targetId = target.getIds().getOTGBiomeId();
            this.targetName = targetName;
            this.radius = radius;
            this.radiusSq = (long) radius * radius;

            this.originX = (int) Math.floor(player.field_70165_t);
            this.originZ = (int) Math.floor(player.field_70161_v);
            // The arithmetic shift rounds toward negative infinity, so block -1 maps to cell -1,
            // matching the cell * 4 layout for negative coordinates.
            this.originCellX = originX >> 2;
            this.originCellZ = originZ >> 2;
        }

        /** Scans the next tile. @return true once the search has finished */
        boolean step() {
            EntityPlayerMP player = FMLCommonHandler.instance().getMinecraftServerInstance().func_184103_al().func_177451_a(playerId);
            // Ends the search without teleporting once the player is offline or has left the world
            // the search started in. The notice goes to a non-player sender, or else to the player
            // if online.
            if (player == null || player.field_70170_p != world.getWorld()) {
                if (!senderIsPlayer) {
                    sender.func_145747_a(error("Biome search for \"" + targetName + "\" cancelled, " + playerName + " left the dimension."));
                } else if (player != null) {
                    player.func_145747_a(error("Biome search for \"" + targetName + "\" cancelled, you left the dimension."));
                }
                return true;
            }

            // Leaving a spiral of radius (ring - 1) tiles around the origin:
            // every cell there is at least this many block-distances away
            long ringMinDist = Math.max(0L, (ring * (long) TILE - TILE / 2 - 1L) * 4L);
            // Using radiusSq + 1 lets a bound exactly equal to the radius continue. With radius
            // 1000 and no hit, rings 0 to 2 are scanned (764² < 1000001) and the search ends when
            // ring 3 starts (1276² ≥ 1000001). A found hit can stop it sooner.
            if (ringMinDist * ringMinDist >= Math.min(radiusSq + 1L, bestDistSq)) {
                // Sealed - nothing nearer exists (or nothing at all exists)
                finish(player);
                return true;
            }

            // A ring-r square has (2r+1)² - (2r-1)² = 8r tiles on its border. Ring 0 is the single
            // origin tile.
            int tilesInRing = ring == 0 ? 1 : 8 * ring;
            scanTile(ring, ringIndex);

            // The index advances even when scanTile skipped the tile, so a skipped tile still uses
            // up one step.
            ringIndex++;
            if (ringIndex >= tilesInRing) {
                ring++;
                ringIndex = 0;
            }

            sendProgress();
            return false;
        }

        private void scanTile(int ring, int ringIndex) {
            int tx;
            int tz;
            if (ring == 0) {
                tx = 0;
                tz = 0;
            } else {
                // Each side holds 2r tiles. The quotient picks the side and the remainder walks it
                // clockwise from corner (-r, -r). Ring 1 runs (-1,-1), (0,-1), (1,-1), (1,0),
                // (1,1), (0,1), (-1,1), (-1,0).
                int side = ringIndex / (2 * ring);
                int offset = ringIndex % (2 * ring);
                switch (side) {
                    case 0: tx = -ring + offset; tz = -ring; break;
                    case 1: tx = ring; tz = -ring + offset; break;
                    case 2: tx = ring - offset; tz = ring; break;
                    default: tx = -ring; tz = ring - offset; break;
                }
            }

            // The half-tile offset centres the origin tile on the player's cell, so it spans
            // originCellX - 64 to originCellX + 63.
            int cellX0 = originCellX + tx * TILE - TILE / 2;
            int cellZ0 = originCellZ + tz * TILE - TILE / 2;

            // Skip tiles outside the radius or that cannot improve on an already found biome
            long nearestDx = clamp(originX, cellX0 * 4 + 2, (cellX0 + TILE - 1) * 4 + 2) - originX;
            long nearestDz = clamp(originZ, cellZ0 * 4 + 2, (cellZ0 + TILE - 1) * 4 + 2) - originZ;
            // Clamping the player's block coordinate to the tile's range of cell centres gives the
            // nearest centre on each axis. The result is a lower bound for any hit inside the
            // tile.
            long tileMinDistSq = nearestDx * nearestDx + nearestDz * nearestDz;
            // Using >= also skips ties, since a hit at equal distance would not replace the
            // current best.
            if (tileMinDistSq > radiusSq || tileMinDistSq >= bestDistSq) return;

            // The ids run row by row: index i holds column i % TILE and row i / TILE.
            int[] ids = generator.getBiomesUnZoomed(buffer, cellX0, cellZ0, TILE, TILE, OutputType.DEFAULT_FOR_WORLD);
            for (int i = 0; i < TILE * TILE; i++) {
                if (ids[i] != targetId) continue;

                // This is the cell centre in blocks: cell 10 spans blocks 40 to 43, and this gives
                // 42.
                int x = (cellX0 + i % TILE) * 4 + 2;
                int z = (cellZ0 + i / TILE) * 4 + 2;
                long dx = x - originX;
                long dz = z - originZ;
                long distSq = dx * dx + dz * dz;
                // The strict < keeps the first hit scanned when distances tie.
                if (distSq <= radiusSq && distSq < bestDistSq) {
                    found = true;
                    bestDistSq = distSq;
                    bestX = x;
                    bestZ = z;
                }
            }
        }

        /**
         * Sends to a non-player sender directly. Otherwise it looks the target player up fresh by
         * UUID and drops the message if they are offline.
         */
        private void tell(TextComponentString message) {
            if (!senderIsPlayer) {
                sender.func_145747_a(message);
                return;
            }
            EntityPlayerMP player = FMLCommonHandler.instance().getMinecraftServerInstance().func_184103_al().func_177451_a(playerId);
            if (player != null) player.func_145747_a(message);
        }

        private void finish(EntityPlayerMP player) {
            double seconds = (System.nanoTime() - startNanos) / 1.0E9;
            String time = String.format("%.1f", seconds);
            if (!found) {
                tell(error("Could not find biome \"" + targetName + "\" within " + radius + " blocks (searched for " + time + "s)."));
                return;
            }

            // Only the Y of this position is used. X and Z come from the hit cell centre, with 0.5
            // added to land mid-block.
            BlockPos destination = world.getWorld().func_175672_r(new BlockPos(bestX, 0, bestZ));
            // The distance is the square root, truncated to whole blocks.
            tell(message("Teleporting to \"" + BaseCommand.VALUE_COLOR + targetName + BaseCommand.MESSAGE_COLOR + "\" at "
                + bestX + ", " + bestZ + " (" + (int) Math.sqrt(bestDistSq) + " blocks away, searched for " + time + "s)."));
            player.func_70634_a(bestX + 0.5, destination.func_177956_o(), bestZ + 0.5);
        }

        private void sendProgress() {
            int intervalSeconds = ForgeConfigHandler.otgbiomesearch.progressIntervalSeconds;
            // A zero or negative interval turns progress messages off.
            if (intervalSeconds <= 0) return;

            long now = System.nanoTime();
            if (now - lastProgressNanos < intervalSeconds * 1000000000L) return;
            lastProgressNanos = now;

            // The distance covered by completed rings, capped at the radius. At ring 2 it is (256
            // - 64) * 4 = 768 blocks.
            long searchedDistance = Math.min(radius, Math.max(0L, ((long) ring * TILE - TILE / 2) * 4L));
            tell(message("Still searching for \"" + targetName + "\", checked up to "
                + searchedDistance + " of " + radius + " blocks away."));
        }

        /**
         * Returns min when value is below it, otherwise the smaller of value and max.
         */
        private static int clamp(int value, int min, int max) {
            return value < min ? min : Math.min(value, max);
        }
    }
}
