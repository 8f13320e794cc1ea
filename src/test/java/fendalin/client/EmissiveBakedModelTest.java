/*
 * Checks the result of the client's model bake. The locked block's world model and the lock key's
 * inventory model come out wrapped as EmissiveBakedModel. The keyslave, the locked block's
 * inventory variant and a slab variant resolve to the manager's missing model.
 */
package fendalin.client;

import static org.junit.jupiter.api.Assertions.*;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.block.model.IBakedModel;
import net.minecraft.client.renderer.block.model.ModelManager;
import net.minecraft.client.renderer.block.model.ModelResourceLocation;
import net.minecraftforge.fml.relauncher.FMLLaunchHandler;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class EmissiveBakedModelTest
{
    @BeforeAll
    static void start() throws Exception
    {
        FMLLaunchHandler.start();
    }

    @Test
    void modelBakeWrapsTheLockedBlockAndKeyModelsAsEmissive()
    {
        ModelManager models = Minecraft.func_71410_x().field_175617_aL;
        IBakedModel lock = models.field_174958_a.func_82594_a(new ModelResourceLocation("fendalin:locked_block", "normal"));
        IBakedModel key = models.field_174958_a.func_82594_a(new ModelResourceLocation("fendalin:lock_key", "inventory"));
        assertTrue(lock instanceof EmissiveBakedModel);
        assertTrue(key instanceof EmissiveBakedModel);
        // These variants have no model of their own, so the registry gives the same missing-model
        // object for each.
        assertSame(models.func_174951_a(), models.field_174958_a.func_82594_a(new ModelResourceLocation("fendalin:keyslave", "normal")));
        assertSame(models.func_174951_a(), models.field_174958_a.func_82594_a(new ModelResourceLocation("fendalin:locked_block", "inventory")));
        assertSame(models.func_174951_a(), models.field_174958_a.func_82594_a(new ModelResourceLocation("fendalin:deepslate_slab", "half=top,variant=normal")));
        // With a null state and side and seed 0, the wrapper yields no quads, and for a null
        // perspective it returns itself as the model to draw.
        assertTrue(lock.func_188616_a(null, null, 0L).isEmpty());
        assertSame(lock, lock.handlePerspective(null).getLeft());
    }
}
