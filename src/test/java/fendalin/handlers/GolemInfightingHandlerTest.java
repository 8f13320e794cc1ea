/*
 * Checks the golem-infighting rule. A golem registered as battletowers:golem cannot target another
 * golem of the same kind. Targets of other kinds, including a plain EntityIronGolem, still stick,
 * and switching preventGolemInfighting off lets same-kind targeting through. The subclass exists
 * so that start can register it under that name.
 */
package fendalin.handlers;

import static fendalin.handlers.TestWorld.world;
import static org.junit.jupiter.api.Assertions.*;

import fendalin.config.ForgeConfigHandler;

import net.minecraft.entity.monster.EntityIronGolem;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.world.World;
import net.minecraftforge.fml.common.registry.EntityEntry;
import net.minecraftforge.fml.common.registry.ForgeRegistries;
import net.minecraftforge.fml.relauncher.FMLLaunchHandler;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class GolemInfightingHandlerTest
{
    /** Battletowers' golem, registered as that mod would. */
    static class Golem extends EntityIronGolem
    {
        Golem(World world)
        {
            super(world);
        }
    }

    @BeforeAll
    static void start() throws Exception
    {
        FMLLaunchHandler.start();
        ForgeRegistries.ENTITIES.register(new EntityEntry(Golem.class, "golem").setRegistryName("battletowers", "golem"));
    }

    @Test
    void golemsDoNotTargetEachOther()
    {
        Golem golem = new Golem(world());
        Golem other = new Golem(world());
        EntityPlayerMP player = new EntityPlayerMP(world(), "Climber");
        // Both func_70624_b and func_70604_c are tried against a same-kind golem, and both
        // readbacks must stay null. The player afterwards proves that targeting itself still
        // works.
        golem.func_70624_b(other);
        golem.func_70604_c(other);
        assertNull(golem.func_70638_az());
        assertNull(golem.func_70643_av());
        golem.func_70624_b(player);
        assertSame(player, golem.func_70638_az());
    }

    @Test
    void otherGolemsAndTheSwitchedOffRuleLeaveTargetsAlone()
    {
        Golem golem = new Golem(world());
        EntityIronGolem villageGolem = new EntityIronGolem(world());
        golem.func_70624_b(villageGolem);
        assertSame(villageGolem, golem.func_70638_az());
        Golem other = new Golem(world());
        try
        {
            // The finally block sets the flag back to true, the value the first test relies on.
            ForgeConfigHandler.server.preventGolemInfighting = false;
            golem.func_70624_b(other);
            assertSame(other, golem.func_70638_az());
        }
        finally
        {
            ForgeConfigHandler.server.preventGolemInfighting = true;
        }
    }
}
