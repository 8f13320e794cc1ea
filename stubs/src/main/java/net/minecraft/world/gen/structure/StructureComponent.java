// Stand-in for Minecraft's StructureComponent: only the members FendaLin uses.
package net.minecraft.world.gen.structure;

import java.util.Random;
import net.minecraft.world.World;

public abstract class StructureComponent {
    protected StructureBoundingBox field_74887_e;

    public StructureBoundingBox func_74874_b() {
        return field_74887_e;
    }

    public abstract boolean func_74875_a(World worldIn, Random randomIn, StructureBoundingBox structureBoundingBoxIn);
}
