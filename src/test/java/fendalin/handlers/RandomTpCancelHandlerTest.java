/*
 * Checks that a random teleport by the ender crown ability in the dimension
 * Ref.ABYSSAL_RIFT_DIMENSION puts the configured cooldown debuffs only on a player whose teleport
 * succeeds. A failed teleport, a non-player, a player in another dimension and a method missing
 * from tpMethods all get none. A test potion is registered once before all tests so that
 * cooldownDebuffs can name its id. Both config arrays are restored in finally.
 */
package fendalin.handlers;

import static org.junit.jupiter.api.Assertions.*;

import fendalin.config.ForgeConfigHandler;
import fendalin.util.Ref;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.monster.EntityCreeper;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.potion.Potion;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraft.world.WorldServer;
import net.minecraft.world.storage.WorldInfo;
import net.minecraftforge.fml.common.FMLCommonHandler;
import net.minecraftforge.fml.common.registry.ForgeRegistries;
import net.minecraftforge.fml.relauncher.FMLLaunchHandler;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import xzeroair.trinkets.traits.abilities.AbilityEnderQueen;

class RandomTpCancelHandlerTest
{
    /**
     * The empty subclass body lets the test create a Potion directly and give it the id used in
     * the debuff list.
     */
    private static final Potion SICKNESS = new Potion(true, 0) {}.setRegistryName("fendalintest", "tp_sickness");

    @BeforeAll
    static void start() throws Exception
    {
        FMLLaunchHandler.start();
        ForgeRegistries.POTIONS.register(SICKNESS);
    }

    private static <T extends EntityLivingBase> T at(T entity, World world, double x, boolean floor)
    {
        // With floor set, a stone block is placed at y 60 under the entity's column so the
        // teleport has ground to land on. Without it, the column stays empty.
        if (floor) world.func_175656_a(new BlockPos(x, 60, 0), new Block(Material.field_151576_e).func_176223_P());
        entity.func_70107_b(x, 64, 0);
        world.func_72838_d(entity);
        return entity;
    }

    @Test
    void enderCrownTeleportsInTheRiftBringTheCooldownDebuffs()
    {
        World rift = new WorldServer(null, new WorldInfo(), Ref.ABYSSAL_RIFT_DIMENSION);
        World overworld = FMLCommonHandler.instance().getMinecraftServerInstance().func_71218_a(0);
        AbilityEnderQueen crown = new AbilityEnderQueen();
        String[] debuffs = ForgeConfigHandler.randomtp.cooldownDebuffs, methods = ForgeConfigHandler.randomtp.tpMethods;
        // The first id is misspelt, and the valid second id must still be applied after it.
        ForgeConfigHandler.randomtp.cooldownDebuffs = new String[] {"fendalintest:tp_sicknes", "fendalintest:tp_sickness"};
        try
        {
            EntityPlayerMP player = at(new EntityPlayerMP(rift, "Queen"), rift, 0.5, true);
            // The player lands on the stone block at y 60, which gives y 61, and carries the
            // sickness for 200 ticks.
            assertTrue(crown.teleportRandomly(player, 0));
            assertEquals(61, player.field_70163_u);
            assertEquals(200, player.func_70660_b(SICKNESS).func_76459_b(), "the misspelt id is skipped");

            EntityPlayerMP falling = at(new EntityPlayerMP(rift, "Faller"), rift, 40.5, false);
            // With no floor under the player, the teleport fails and returns false, so no debuff
            // follows.
            assertFalse(crown.teleportRandomly(falling, 0));
            EntityCreeper creeper = at(new EntityCreeper(rift), rift, 80.5, true);
            assertTrue(crown.teleportRandomly(creeper, 0));
            // This player is in the overworld, outside the rift, so a successful teleport brings
            // no debuff.
            EntityPlayerMP outside = at(new EntityPlayerMP(overworld, "Outside"), overworld, 9000.5, true);
            assertTrue(crown.teleportRandomly(outside, 0));
            // With an empty tpMethods list, the crown is no longer a listed method, so even a
            // successful teleport in the rift brings no debuff.
            ForgeConfigHandler.randomtp.tpMethods = new String[0];
            EntityPlayerMP unlisted = at(new EntityPlayerMP(rift, "Unlisted"), rift, 120.5, true);
            assertTrue(crown.teleportRandomly(unlisted, 0));
            for (EntityLivingBase entity : new EntityLivingBase[] {falling, creeper, outside, unlisted}) assertNull(entity.func_70660_b(SICKNESS));
            // The overworld is shared with other tests, so the player is taken out of its player
            // list and entity list by hand.
            overworld.field_73010_i.remove(outside);
            overworld.field_72996_f.remove(outside);
        }
        finally
        {
            ForgeConfigHandler.randomtp.cooldownDebuffs = debuffs;
            ForgeConfigHandler.randomtp.tpMethods = methods;
        }
    }
}
