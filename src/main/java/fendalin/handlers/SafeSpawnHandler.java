/*
 * Moves a server player who has just joined or respawned at their stored random spawn to a nearby
 * standing spot, either in the open or under a built roof. Both event handlers call relocate, each
 * with its own structure chance from the config. relocate rolls that chance, then findSpot
 * requests the surrounding chunks and scans every column in range. scan walks each column top-down
 * using isSafeSpot, isRoof and isBuilt. findSpot keeps the nearest surface spot and the nearest
 * interior spot separately, then picks one by preference.
 */
package fendalin.handlers;

import fendalin.FendaLin;
import fendalin.config.ForgeConfigHandler;
import fendalin.config.folders.SafeSpawnConfig;
import fendalin.handlers.util.SafeSpawnPlayer;

import javax.annotation.Nullable;

import net.minecraft.block.material.Material;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.init.Blocks;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.MathHelper;
import net.minecraft.world.WorldServer;
import net.minecraft.world.biome.Biome;
import net.minecraft.world.chunk.Chunk;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.common.gameevent.PlayerEvent;

public class SafeSpawnHandler
{
    @SubscribeEvent
    public static void onPlayerLoggedIn(PlayerEvent.PlayerLoggedInEvent event)
    {
        relocate(event.player, ForgeConfigHandler.safespawn.structureChanceFirstJoin);
    }

    @SubscribeEvent
    public static void onPlayerRespawn(PlayerEvent.PlayerRespawnEvent event)
    {
        relocate(event.player, ForgeConfigHandler.safespawn.structureChanceRespawn);
    }

    /**
     * Does nothing unless the player is an EntityPlayerMP implementing SafeSpawnPlayer in a
     * WorldServer, so the casts below cannot fail.
     */
    private static void relocate(EntityPlayer player, double structureChance)
    {
        if(!(player instanceof EntityPlayerMP && player instanceof SafeSpawnPlayer && player.field_70170_p instanceof WorldServer))
            return;

        BlockPos randomSpawn = ((SafeSpawnPlayer)player).fendalin$getRandomSpawn();
        // Runs only when a random spawn is stored and the player's position matches it in both
        // compared coordinates, so a player standing anywhere else is left alone.
        if(randomSpawn == null
                || MathHelper.func_76128_c(player.field_70165_t) != randomSpawn.func_177958_n()
                || MathHelper.func_76128_c(player.field_70161_v) != randomSpawn.func_177952_p())
            return;

        // With preferStructures off this is always false; otherwise a chance of 0.25, for example,
        // prefers interiors on about one call in four.
        boolean preferInterior = ForgeConfigHandler.safespawn.preferStructures && player.func_70681_au().nextDouble() < structureChance;
        BlockPos spot = findSpot((WorldServer)player.field_70170_p, randomSpawn, preferInterior);
        // When no spot is found, the player stays where the game placed them.
        if(spot == null)
            return;

        player.field_70143_R = 0.0F;
        ((EntityPlayerMP)player).field_71135_a.func_147364_a(spot.func_177958_n() + 0.5D, spot.func_177956_o(), spot.func_177952_p() + 0.5D, player.field_70177_z, player.field_70125_A);
        FendaLin.LOGGER.debug("Moved random spawn of {} from {} to {}", player.func_70005_c_(), randomSpawn, spot);
    }


    /**
     * Returns null only when no column within the radius yields either kind of spot.
     */
    @Nullable
    public static BlockPos findSpot(WorldServer world, BlockPos origin, boolean preferInterior)
    {
        SafeSpawnConfig config = ForgeConfigHandler.safespawn;
        int radius = config.searchRadius;
        // Subtraction binds tighter than the shift, so these are chunk indices of the box edges;
        // for x 100 and radius 20, 80 >> 4 is 5 and 120 >> 4 is 7.
        final int minX = origin.func_177958_n() - radius >> 4;
        final int maxX = origin.func_177958_n() + radius >> 4;
        final int minZ = origin.func_177952_p() - radius >> 4;
        final int maxZ = origin.func_177952_p() + radius >> 4;
        // Widens the box by one chunk on every side, so for that example chunk columns 4 through 8
        // are passed to the world.
        for(int cx = minX - 1; cx <= maxX + 1; cx++)
            for(int cz = minZ - 1; cz <= maxZ + 1; cz++)
                world.func_72964_e(cx, cz);
        // A candidate column must share this biome with the origin.
        Biome biome = world.func_180494_b(origin);

        BlockPos surface = null, interior = null;
        int surfaceDist = Integer.MAX_VALUE, interiorDist = Integer.MAX_VALUE;
        for(int dx = -radius; dx <= radius; dx++)
            for(int dz = -radius; dz <= radius; dz++)
            {
                int dist = dx * dx + dz * dz;
                // Limits the search to a disc and skips a column that cannot beat either current
                // best; with radius 3, offset (3, 1) has dist 10 > 9 and is skipped. On equal
                // distance the earlier column is kept, because an update needs a strictly smaller
                // distance.
                if(dist > radius * radius || (dist >= surfaceDist && dist >= interiorDist))
                    continue;
                BlockPos column = origin.func_177982_a(dx, 0, dz);
                if(world.func_180494_b(column) != biome) continue;
                Column result = scan(world, column, config);
                if(result.surface != null && dist < surfaceDist)
                {
                    surface = result.surface;
                    surfaceDist = dist;
                }
                if(result.interior != null && dist < interiorDist)
                {
                    interior = result.interior;
                    interiorDist = dist;
                }
            }
        // Falls back to the other kind when the preferred kind was not found.
        if(preferInterior)
            return interior != null ? interior : surface;
        else
            return surface != null ? surface : interior;
    }

    /**
     * Holds the two results of scanning one column; either one may stay null.
     */
    private static class Column
    {
        @Nullable BlockPos surface;
        @Nullable BlockPos interior;
    }

    /**
     * Walks down from 16 above a height taken from the chunk to y 2. Safe spots seen before any
     * roof are surface spots, and only the highest is kept. Once a built roof has been seen, the
     * first safe spot below it ends the scan, and it counts as interior only if it is close enough
     * to the roof. A roof that is not built stops the scan, keeping any surface spot found above
     * it.
     */
    private static Column scan(WorldServer world, BlockPos column, SafeSpawnConfig config)
    {
        Column result = new Column();
        Chunk chunk = world.func_175726_f(column);
        int roofY = -1;
        BlockPos.MutableBlockPos pos = new BlockPos.MutableBlockPos();
        for(int y = chunk.func_76625_h() + 16; y > 1; y--)
        {
            pos.func_181079_c(column.func_177958_n(), y, column.func_177952_p());
            if(isSafeSpot(world, pos))
            {
                if(roofY >= 0)
                {
                    // Only count it as interior when the roof is at most maxRoofHeight blocks above this spot
                    if(roofY - y <= config.maxRoofHeight)
                        result.interior = pos.func_185334_h();

                    return result;
                }
                else if(result.surface == null)
                    result.surface = pos.func_185334_h();
            }

            // Only the first roof is recorded. A roof block can never be a safe spot at the same
            // y, because isPassable rejects exactly the material property that isRoof requires.
            if(roofY < 0 && isRoof(world, pos))
            {
                if(isBuilt(world, pos, config))
                    roofY = y;
                else
                    break;
            }

        }
        return result;
    }

    /**
     * Needs passable blocks at the feet and the block above, plus a floor that passes the material
     * check, is not liquid and is not leaves. The floor also cannot be either of two excluded
     * blocks.
     */
    private static boolean isSafeSpot(WorldServer world, BlockPos.MutableBlockPos feet)
    {
        if(!isPassable(world.func_180495_p(feet)) || !isPassable(world.func_180495_p(feet.func_177984_a())))
            return false;
        IBlockState floor = world.func_180495_p(feet.func_177977_b());
        return floor.func_185904_a().func_76230_c() && !floor.func_185904_a().func_76224_d() && !floor.func_177230_c().isLeaves(floor, world, feet.func_177977_b())
                && floor.func_177230_c() != Blocks.field_150434_aF && floor.func_177230_c() != Blocks.field_189877_df;
    }

    /**
     * Rejects materials that pass the same check the floor needs, liquids, and two specific
     * materials.
     */
    private static boolean isPassable(IBlockState state)
    {
        Material material = state.func_185904_a();
        return !material.func_76230_c() && !material.func_76224_d() && material != Material.field_151581_o && material != Material.field_151570_A;
    }

    /**
     * Leaves and wood never count as a roof, so trees do not start a roof.
     */
    private static boolean isRoof(WorldServer world, BlockPos pos)
    {
        IBlockState state = world.func_180495_p(pos);
        return state.func_185904_a().func_76230_c() && !state.func_185904_a().func_76224_d() && !state.func_177230_c().isLeaves(state, world, pos) && !state.func_177230_c().isWood(world, pos);
    }

    /**
     * A roof is built only when its material is none of the eleven listed here and the config does
     * not mark its block as natural.
     */
    private static boolean isBuilt(WorldServer world, BlockPos pos, SafeSpawnConfig config)
    {
        IBlockState state = world.func_180495_p(pos);
        Material material = state.func_185904_a();
        return material != Material.field_151578_c && material != Material.field_151577_b && material != Material.field_151595_p && material != Material.field_151571_B && material != Material.field_151597_y
                && material != Material.field_151596_z && material != Material.field_151588_w && material != Material.field_151598_x && material != Material.field_151572_C && material != Material.field_151585_k
                && material != Material.field_151582_l && !config.isNatural(state.func_177230_c());
    }
}
