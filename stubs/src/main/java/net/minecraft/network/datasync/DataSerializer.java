// Stand-in for Minecraft's DataSerializer: only the members FendaLin uses.
package net.minecraft.network.datasync;

public interface DataSerializer<T> {
    DataParameter<T> func_187161_a(int id);
}
