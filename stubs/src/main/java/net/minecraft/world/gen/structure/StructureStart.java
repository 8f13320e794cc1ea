// Stand-in for Minecraft's StructureStart: only the members FendaLin uses.
package net.minecraft.world.gen.structure;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Random;
import net.minecraft.world.World;

public abstract class StructureStart {
    protected List<StructureComponent> field_75075_a = new LinkedList<StructureComponent>();

    public void func_75068_a(World worldIn, Random rand, StructureBoundingBox structurebb) {
        Iterator<StructureComponent> iterator = this.field_75075_a.iterator();
        while (iterator.hasNext()) {
            StructureComponent component = iterator.next();
            if (component.func_74874_b().func_78884_a(structurebb) && !component.func_74875_a(worldIn, rand, structurebb)) {
                iterator.remove();
            }
        }
    }
}
