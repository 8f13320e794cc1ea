// Stand-in for Minecraft's ITextComponent: only the members FendaLin uses.
package net.minecraft.util.text;

import java.util.List;

public interface ITextComponent {
    ITextComponent func_150257_a(ITextComponent component);

    String func_150261_e();

    String func_150260_c();

    String func_150254_d();

    List<ITextComponent> func_150253_a();
}
