/*
 * Makes locked blocks vanish one after another and keeps each unfinished run in per-world saved
 * data, so a run carries on after a restart. schedule builds a Sequence, runs its first step at
 * once, stores what is left in the world's Data, and forces a save. Each server world tick adds
 * one to every stored sequence's progress and steps it. Finished sequences are dropped. Data turns
 * the list into NBT and back.
 */
package fendalin.handlers;

import fendalin.blocks.BlockLocked;
import fendalin.config.ForgeConfigHandler;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import net.minecraft.nbt.NBTBase;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;
import net.minecraft.nbt.NBTTagLong;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraft.world.WorldServer;
import net.minecraft.world.storage.MapStorage;
import net.minecraft.world.storage.WorldSavedData;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.common.gameevent.TickEvent;

/**
 * Persists in-progress locked-block vanish sequences (see {@link BlockLocked}) so they continue
 * after a server restart.
 */
public class LockVanishHandler {

    /**
     * Starts a new vanish sequence for the given positions and persists it, in case the server
     * restarts before it finishes. The first block vanishes immediately.
     */
    public static void schedule(World world, List<BlockPos> blocks, String lockId) {
        // Client worlds and empty lists do nothing, and nothing is stored.
        if (!(world instanceof WorldServer) || blocks.isEmpty()) return;
        WorldServer serverWorld = (WorldServer) world;

        // Start with a full delay's progress so the first block goes right away.
        Sequence sequence = new Sequence(blocks, lockId, ForgeConfigHandler.lockedblocks.getVanishDelayTicks(lockId));
        // Progress equal to delay passes the wait check in step. With delay 10, the first block
        // vanishes, progress drops to 0, and the next block waits 10 ticks.
        sequence.progress = sequence.delay;
        sequence.step(serverWorld);

        Data data = Data.get(serverWorld);
        // With a delay of 0 or less, step clears every block at once, so nothing needs storing.
        if (!sequence.blocks.isEmpty()) data.sequences.add(sequence);
        data.func_76185_a();
        // write the data now rather than waiting for the next save
        saveImmediately(serverWorld);
    }

    private static void saveImmediately(WorldServer serverWorld) {
        serverWorld.getPerWorldStorage().func_75744_a();
        MinecraftServer server = serverWorld.func_73046_m();
        if (server == null) return;

        // The player list and the host's level info are saved too, but only when a server and a
        // singleplayer host exist; the world data above is written either way.
        server.func_184103_al().func_72389_g(); // save all player data
        NBTTagCompound host = server.func_184103_al().func_72378_q(); // singleplayer host
        WorldServer mainWorld = server.func_71218_a(0); // overworld
        if (host == null || mainWorld == null) return;
        mainWorld.func_72860_G().func_75755_a(mainWorld.func_72912_H(), host);
    }

    @SubscribeEvent
    public static void onWorldTick(TickEvent.WorldTickEvent event) {
        // Runs once per tick, at END, on server worlds only.
        if (event.phase != TickEvent.Phase.END || !(event.world instanceof WorldServer)) return;
        WorldServer world = (WorldServer) event.world;
        Data data = Data.get(world);
        if (data.sequences.isEmpty()) return;

        Iterator<Sequence> it = data.sequences.iterator();
        while (it.hasNext()) {
            Sequence sequence = it.next();
            // One tick adds one unit of progress.
            sequence.progress++;
            sequence.step(world);
            if (sequence.blocks.isEmpty()) it.remove();
        }
        // Marked dirty every tick while a sequence remains, so the progress made is in the next
        // save.
        data.func_76185_a();
    }

    /**
     * One in-progress vanish pass. {@link #blocks} is its to-do list; each block after the first
     * waits {@link #delay} ticks.
     */
    private static class Sequence {
        final ArrayDeque<BlockPos> blocks;
        final String lockId;
        /**
         * A double, so a fractional delay keeps its leftover across blocks (see step).
         */
        final double delay;
        double progress = 0;

        Sequence(List<BlockPos> blocks, String lockId, double delay) {
            this.blocks = new ArrayDeque<>(blocks);
            this.lockId = lockId;
            this.delay = delay;
        }

        void step(WorldServer world) {
            while (!blocks.isEmpty()) {
                BlockPos pos = blocks.peek();

                // The block's chunk is not loaded. Clamping to delay means ticks spent unloaded
                // count for at most one block, not a burst when the chunk loads.
                if (!world.func_175667_e(pos)) { // wait for it to load again
                    progress = Math.min(progress, delay);
                    return;
                }
                // A head that is no longer a lock block is dropped without spending any delay.
                if (!BlockLocked.isLockBlock(world, pos)) { // already open somehow
                    blocks.poll();
                    continue;
                }

                if (delay > 0 && progress < delay) return;

                BlockLocked.vanish(world, pos, lockId);
                // If the block is still there it stays at the head with its progress kept, so it
                // is tried again on later ticks.
                if (BlockLocked.isLockBlock(world, pos)) return; // refused to let go

                blocks.poll();
                // Subtracting keeps the remainder. With delay 2.5, progress 3 leaves 0.5, so
                // blocks vanish every 3 then 2 ticks.
                progress -= delay;
            }
        }

        NBTTagCompound write() {
            NBTTagCompound tag = new NBTTagCompound();
            tag.func_74778_a("LockId", lockId);
            tag.func_74780_a("Delay", delay);
            tag.func_74780_a("Progress", progress);
            NBTTagList list = new NBTTagList();
            for (BlockPos pos : blocks) list.func_74742_a(new NBTTagLong(pos.func_177986_g()));
            tag.func_74782_a("Blocks", list);
            return tag;
        }

        static Sequence read(NBTTagCompound tag) {
            List<BlockPos> blocks = new ArrayList<>();
            // Tag type 4 is long; each position is stored as its packed long.
            for (NBTBase el : tag.func_150295_c("Blocks", 4)) {
                blocks.add(BlockPos.func_177969_a(((NBTTagLong) el).func_150291_c()));
            }
            Sequence sequence = new Sequence(blocks, tag.func_74779_i("LockId"), tag.func_74769_h("Delay"));
            sequence.progress = tag.func_74769_h("Progress");
            return sequence;
        }
    }

    public static class Data extends WorldSavedData {

        private static final String DATA_NAME = "fendalin_lock_vanish";

        final List<Sequence> sequences = new ArrayList<>();

        /**
         * Takes the name as an argument, the constructor form that MapStorage uses to make the
         * class when it loads saved data.
         */
        public Data(String name) {
            super(name);
        }

        /**
         * Creates and registers an empty Data the first time a world asks for it.
         */
        static Data get(WorldServer world) {
            MapStorage storage = world.getPerWorldStorage();
            Data data = (Data) storage.func_75742_a(Data.class, DATA_NAME);
            if (data == null) {
                data = new Data(DATA_NAME);
                storage.func_75745_a(DATA_NAME, data);
            }
            return data;
        }

        @Override
        public void func_76184_a(NBTTagCompound nbt) {
            // Cleared first so a reload does not add to the sequences already held.
            sequences.clear();
            for (NBTBase el : nbt.func_150295_c("Sequences", 10)) {
                Sequence sequence = Sequence.read((NBTTagCompound) el);
                if (!sequence.blocks.isEmpty()) sequences.add(sequence);
            }
        }

        @Override
        public NBTTagCompound func_189551_b(NBTTagCompound nbt) {
            NBTTagList list = new NBTTagList();
            for (Sequence sequence : sequences) list.func_74742_a(sequence.write());
            nbt.func_74782_a("Sequences", list);
            return nbt;
        }
    }

}
