/*
 * Checks that configured radiation-resistance lines give a mob its internal radiation resistance
 * when it joins a server world, while lines with a non-numeric or negative value and any client
 * world leave it at 0. The test swaps in three config lines, parses them, and puts the original
 * lines back in finally so later tests see the usual config.
 */
package fendalin.handlers;

import static org.junit.jupiter.api.Assertions.*;

import fendalin.config.ForgeConfigHandler;

import nc.radiation.RadiationHelper;

import net.minecraft.client.Minecraft;
import net.minecraft.entity.monster.EntityCreeper;
import net.minecraft.entity.monster.EntityIronGolem;
import net.minecraft.entity.passive.EntityVillager;
import net.minecraft.world.World;
import net.minecraftforge.fml.common.FMLCommonHandler;
import net.minecraftforge.fml.relauncher.FMLLaunchHandler;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class RadiationResistanceApplierTest
{
    @BeforeAll
    static void start() throws Exception
    {
        FMLLaunchHandler.start();
    }

    private static double resistanceAfterJoining(World world, net.minecraft.entity.EntityLivingBase entity)
    {
        // Every entity joins at the same spot and is killed right after joining, so the shared
        // world does not collect test mobs. The resistance is read afterwards from the radiation
        // data the entity received when it joined.
        entity.func_70107_b(-3000.5, 64, 0.5);
        world.func_72838_d(entity);
        entity.func_70106_X();
        return RadiationHelper.getEntityRadiation(entity).getInternalRadiationResistance();
    }

    @Test
    void listedMobsGetTheirResistanceOnTheServerOnly()
    {
        World world = FMLCommonHandler.instance().getMinecraftServerInstance().func_71218_a(0);
        String[] lines = ForgeConfigHandler.nuclear.radiationResistance;
        try
        {
            // Spaces around '=' are expected to be accepted for the creeper. 'lots' is not a
            // number and -1 is negative, so those two entries are expected to give nothing.
            ForgeConfigHandler.nuclear.radiationResistance = new String[] {"minecraft:creeper = 0.75", "minecraft:villager_golem=lots", "minecraft:villager=-1"};
            ForgeConfigHandler.parseLists();
            assertEquals(0.75, resistanceAfterJoining(world, new EntityCreeper(world)));
            // The iron golem's line holds 'lots' and the villager's holds -1, so both stay at 0.
            assertEquals(0.0, resistanceAfterJoining(world, new EntityIronGolem(world)));
            assertEquals(0.0, resistanceAfterJoining(world, new EntityVillager(world)));
            // The client world gets the same creeper line that gave 0.75 on the server, but the
            // creeper must stay at 0 because the resistance is applied on the server only.
            World client = Minecraft.func_71410_x().field_71441_e;
            assertEquals(0.0, resistanceAfterJoining(client, new EntityCreeper(client)));
        }
        finally
        {
            // Assigning the array alone would leave the lists parsed from the test lines in place,
            // so parseLists runs again to rebuild them from the restored lines.
            ForgeConfigHandler.nuclear.radiationResistance = lines;
            ForgeConfigHandler.parseLists();
        }
    }
}
