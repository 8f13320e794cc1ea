// Stand-in for Minecraft's EnumFacing: only the members FendaLin uses.
package net.minecraft.util;

import net.minecraft.util.math.Vec3i;

public enum EnumFacing implements IStringSerializable {
    DOWN(0, 1, "down", EnumFacing.Axis.Y, new Vec3i(0, -1, 0)),
    UP(1, 0, "up", EnumFacing.Axis.Y, new Vec3i(0, 1, 0)),
    NORTH(2, 3, "north", EnumFacing.Axis.Z, new Vec3i(0, 0, -1)),
    SOUTH(3, 2, "south", EnumFacing.Axis.Z, new Vec3i(0, 0, 1)),
    WEST(4, 5, "west", EnumFacing.Axis.X, new Vec3i(-1, 0, 0)),
    EAST(5, 4, "east", EnumFacing.Axis.X, new Vec3i(1, 0, 0));

    private final int index;
    private final int opposite;
    private final String name;
    private final EnumFacing.Axis axis;
    private final Vec3i directionVec;

    EnumFacing(int index, int opposite, String name, EnumFacing.Axis axis, Vec3i directionVec) {
        this.index = index;
        this.opposite = opposite;
        this.name = name;
        this.axis = axis;
        this.directionVec = directionVec;
    }

    public int func_176745_a() {
        return index;
    }

    public EnumFacing func_176734_d() {
        return values()[opposite];
    }

    public EnumFacing.Axis func_176740_k() {
        return axis;
    }

    public int func_82601_c() {
        return directionVec.func_177958_n();
    }

    public int func_96559_d() {
        return directionVec.func_177956_o();
    }

    public int func_82599_e() {
        return directionVec.func_177952_p();
    }

    public Vec3i func_176730_m() {
        return directionVec;
    }

    public static EnumFacing func_82600_a(int index) {
        return values()[Math.abs(index % 6)];
    }

    public String func_176610_l() {
        return name;
    }

    public String toString() {
        return name;
    }

    public static enum Axis implements IStringSerializable {
        X("x"), Y("y"), Z("z");

        private final String name;

        Axis(String name) {
            this.name = name;
        }

        public String func_176610_l() {
            return name;
        }
    }
}
