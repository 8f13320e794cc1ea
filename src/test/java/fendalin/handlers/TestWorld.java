/*
 * Shares the server's dimension-0 world among the handler tests. spawn places an entity at the
 * given x and z at y 64, marks it on the ground and records it. tick advances the world the given
 * number of times. clear kills every recorded entity and empties the list, so each test instance
 * removes only what it added.
 */
package fendalin.handlers;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.entity.Entity;
import net.minecraft.world.WorldServer;
import net.minecraftforge.fml.common.FMLCommonHandler;

/** The launcher's overworld, and the entities one test spawned into it. */
class TestWorld
{
    private final List<Entity> spawned = new ArrayList<>();

    static WorldServer world()
    {
        return FMLCommonHandler.instance().getMinecraftServerInstance().func_71218_a(0);
    }

    static void tick(int ticks)
    {
        for (int i = 0; i < ticks; i++) world().func_72835_b();
    }

    <T extends Entity> T spawn(T entity, double x, double z)
    {
        entity.func_70107_b(x, 64, z);
        entity.field_70122_E = true;
        world().func_72838_d(entity);
        spawned.add(entity);
        return entity;
    }

    void clear()
    {
        // Entities are marked dead rather than taken out of the world's lists, so the world drops
        // them on a later tick.
        spawned.forEach(Entity::func_70106_X);
        spawned.clear();
    }
}
