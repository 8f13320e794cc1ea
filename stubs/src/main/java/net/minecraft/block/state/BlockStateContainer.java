// Stand-in for Minecraft's BlockStateContainer: only the members FendaLin uses.
package net.minecraft.block.state;

import com.google.common.collect.ImmutableList;
import com.google.common.collect.ImmutableMap;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import net.minecraft.block.Block;
import net.minecraft.block.material.MapColor;
import net.minecraft.block.material.Material;
import net.minecraft.block.properties.IProperty;
import net.minecraft.util.EnumBlockRenderType;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockAccess;

public class BlockStateContainer {
    private final Block field_177627_c;
    private final ImmutableList<IProperty<?>> field_177624_d;
    private final ImmutableList<IBlockState> field_177625_e;
    private final Map<Map<IProperty<?>, Comparable<?>>, IBlockState> byValues = new HashMap<>();

    /**
     * Unlike Minecraft, property and value names go unchecked and properties keep the given order
     * instead of being sorted by name, and a property passed twice gives repeated states rather
     * than collapsing to one.
     */
    public BlockStateContainer(Block blockIn, IProperty<?>... properties) {
        this.field_177627_c = blockIn;
        this.field_177624_d = ImmutableList.copyOf(properties);
        List<Map<IProperty<?>, Comparable<?>>> combos = new ArrayList<>();
        combos.add(new LinkedHashMap<IProperty<?>, Comparable<?>>());
        for (IProperty<?> property : properties) {
            List<Map<IProperty<?>, Comparable<?>>> next = new ArrayList<>();
            for (Map<IProperty<?>, Comparable<?>> combo : combos) {
                for (Comparable<?> value : property.func_177700_c()) {
                    Map<IProperty<?>, Comparable<?>> map = new LinkedHashMap<>(combo);
                    map.put(property, value);
                    next.add(map);
                }
            }
            combos = next;
        }
        ImmutableList.Builder<IBlockState> states = ImmutableList.builder();
        for (Map<IProperty<?>, Comparable<?>> combo : combos) {
            StateImplementation state = new StateImplementation(blockIn, ImmutableMap.copyOf(combo));
            byValues.put(combo, state);
            states.add(state);
        }
        this.field_177625_e = states.build();
    }

    public ImmutableList<IBlockState> func_177619_a() {
        return field_177625_e;
    }

    public IBlockState func_177621_b() {
        return field_177625_e.get(0);
    }

    /**
     * Text differs from Minecraft's labelled block-and-properties form, and the exception messages
     * below embed it.
     */
    public String toString() {
        return field_177627_c.getRegistryName() + field_177624_d.toString();
    }

    public class StateImplementation implements IBlockState {
        private final Block field_177239_a;
        private final ImmutableMap<IProperty<?>, Comparable<?>> field_177237_b;

        protected StateImplementation(Block blockIn, ImmutableMap<IProperty<?>, Comparable<?>> propertiesIn) {
            this.field_177239_a = blockIn;
            this.field_177237_b = propertiesIn;
        }

        public <T extends Comparable<T>> T func_177229_b(IProperty<T> property) {
            Comparable<?> value = field_177237_b.get(property);
            if (value == null) {
                throw new IllegalArgumentException("Cannot get property " + property + " as it does not exist in " + BlockStateContainer.this);
            }
            return property.func_177699_b().cast(value);
        }

        public <T extends Comparable<T>, V extends T> IBlockState func_177226_a(IProperty<T> property, V value) {
            if (!field_177237_b.containsKey(property)) {
                throw new IllegalArgumentException("Cannot set property " + property + " as it does not exist in " + BlockStateContainer.this);
            }
            if (!property.func_177700_c().contains(value)) {
                throw new IllegalArgumentException("Cannot set property " + property + " to " + value + " on block " + field_177239_a.getRegistryName());
            }
            Map<IProperty<?>, Comparable<?>> map = new LinkedHashMap<>(field_177237_b);
            map.put(property, value);
            return byValues.get(map);
        }

        public ImmutableMap<IProperty<?>, Comparable<?>> func_177228_s() {
            return field_177237_b;
        }

        public Block func_177230_c() {
            return field_177239_a;
        }

        public Material func_185904_a() {
            return field_177239_a.func_149688_o(this);
        }

        public boolean func_185917_h() {
            return field_177239_a.func_149686_d(this);
        }

        public EnumBlockRenderType func_185901_i() {
            return field_177239_a.func_149645_b(this);
        }

        public MapColor func_185909_g(IBlockAccess world, BlockPos pos) {
            return field_177239_a.func_180659_g(this, world, pos);
        }

        public IBlockState func_185899_b(IBlockAccess world, BlockPos pos) {
            return field_177239_a.func_176221_a(this, world, pos);
        }

        public AxisAlignedBB func_185900_c(IBlockAccess world, BlockPos pos) {
            return field_177239_a.func_185496_a(this, world, pos);
        }

        /**
         * Gives name{prop=value} from each value's toString, where Minecraft writes
         * name[prop=value] with the property's own value names.
         */
        public String toString() {
            return field_177239_a.getRegistryName() + field_177237_b.toString();
        }
    }
}
