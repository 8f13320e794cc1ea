/*
 * Checks that a boss whose config entry sets playerDamageCap caps the damage a player deals,
 * whether by hand or through an arrow the player shot. Damage from a mob, and damage to a boss
 * with no cap, pass whole. Two entries are added to ForgeConfigHandler.playerbosses.bosses under
 * test ids. Each EntityPlayerBoss is tied to one entry by a BossId tag passed to func_70020_e. The
 * bosses are removed and the entries dropped in finally.
 */
package fendalin.handlers;

import static org.junit.jupiter.api.Assertions.*;

import fendalin.config.ForgeConfigHandler;
import fendalin.config.folders.PlayerBossConfig.BossAI;
import fendalin.config.folders.PlayerBossConfig.BossEntry;
import fendalin.entity.EntityPlayerBoss;

import net.minecraft.entity.monster.EntityCreeper;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.entity.projectile.EntityTippedArrow;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.DamageSource;
import net.minecraft.world.WorldServer;
import net.minecraftforge.fml.common.FMLCommonHandler;
import net.minecraftforge.fml.relauncher.FMLLaunchHandler;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class PlayerBossDamageHandlerTest
{
    @BeforeAll
    static void start() throws Exception
    {
        FMLLaunchHandler.start();
    }

    @Test
    void playerDamageToABossIsCappedByItsEntry()
    {
        WorldServer world = FMLCommonHandler.instance().getMinecraftServerInstance().func_71218_a(0);
        BossEntry capped = new BossEntry();
        capped.ai = BossAI.PASSIVE;
        capped.playerDamageCap = 10;
        BossEntry uncapped = new BossEntry();
        // Both bosses are passive; the uncapped entry sets no playerDamageCap.
        uncapped.ai = capped.ai;
        ForgeConfigHandler.playerbosses.bosses.put("test_capped", capped);
        ForgeConfigHandler.playerbosses.bosses.put("test_uncapped", uncapped);
        EntityPlayerMP player = new EntityPlayerMP(world, "Hitter");
        player.func_70107_b(8000, 64, 3);
        EntityCreeper creeper = new EntityCreeper(world);
        EntityPlayerBoss boss = new EntityPlayerBoss(world), plain = new EntityPlayerBoss(world);
        try
        {
            for (EntityPlayerBoss b : new EntityPlayerBoss[] {boss, plain})
            {
                NBTTagCompound tag = new NBTTagCompound();
                tag.func_74778_a("BossId", b == boss ? "test_capped" : "test_uncapped");
                b.func_70020_e(tag);
                b.func_70107_b(8000, 64, 0);
                world.func_72838_d(b);
            }
            // One world tick passes after both bosses join and before any damage is dealt.
            world.func_72835_b();
            boss.func_70097_a(DamageSource.func_76365_a(player), 50);
            // The 190 shows the boss starts at 200 and the 50 hit was cut to the cap of 10. The
            // player's arrow is capped the same way, from 190 to 180.
            assertEquals(190, boss.func_110143_aJ());
            boss.func_70097_a(DamageSource.func_76353_a(new EntityTippedArrow(world, player), player), 50);
            assertEquals(180, boss.func_110143_aJ());
            // The creeper is only a damage source; its 50 passes whole, taking health from 180 to
            // 130.
            boss.func_70097_a(DamageSource.func_76358_a(creeper), 50);
            assertEquals(130, boss.func_110143_aJ());
            plain.func_70097_a(DamageSource.func_76365_a(player), 50);
            // The uncapped boss takes the full 50, from 200 to 150.
            assertEquals(150, plain.func_110143_aJ());
        }
        finally
        {
            boss.func_70106_X();
            plain.func_70106_X();
            world.func_72835_b();
            ForgeConfigHandler.playerbosses.bosses.remove("test_capped");
            ForgeConfigHandler.playerbosses.bosses.remove("test_uncapped");
        }
    }
}
