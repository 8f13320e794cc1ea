// Stand-in for FML's ForgeRegistries: only the members FendaLin uses.
package net.minecraftforge.fml.common.registry;

import net.minecraft.block.Block;
import net.minecraft.init.Blocks;
import net.minecraft.init.Items;
import net.minecraft.item.Item;
import net.minecraft.potion.Potion;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.SoundEvent;
import net.minecraft.world.biome.Biome;
import net.minecraftforge.registries.ForgeRegistry;
import net.minecraftforge.registries.IForgeRegistry;

public class ForgeRegistries {
    public static final IForgeRegistry<Block> BLOCKS = new ForgeRegistry<>(Block.class, new ResourceLocation("minecraft", "air"));
    public static final IForgeRegistry<Item> ITEMS = new ForgeRegistry<>(Item.class, null);
    public static final IForgeRegistry<Potion> POTIONS = new ForgeRegistry<>(Potion.class, null);
    public static final IForgeRegistry<Biome> BIOMES = new ForgeRegistry<>(Biome.class, null);
    public static final IForgeRegistry<SoundEvent> SOUND_EVENTS = new ForgeRegistry<>(SoundEvent.class, null);
    public static final IForgeRegistry<EntityEntry> ENTITIES = new ForgeRegistry<>(EntityEntry.class, null);

    static {
        // Only one block and one item are registered up front here, unlike Forge, whose registries
        // start with every vanilla entry.
        BLOCKS.register(Blocks.field_150350_a);
        ITEMS.register(Items.field_190931_a);
    }
}
