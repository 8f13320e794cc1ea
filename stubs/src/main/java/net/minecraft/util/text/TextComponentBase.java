// Stand-in for Minecraft's TextComponentBase: only the members FendaLin uses.
package net.minecraft.util.text;

import java.util.ArrayList;
import java.util.List;

public abstract class TextComponentBase implements ITextComponent {
    protected List<ITextComponent> field_150264_a = new ArrayList<ITextComponent>();

    public ITextComponent func_150257_a(ITextComponent component) {
        field_150264_a.add(component);
        return this;
    }

    public List<ITextComponent> func_150253_a() {
        return field_150264_a;
    }

    public final String func_150260_c() {
        StringBuilder sb = new StringBuilder(func_150261_e());
        for (ITextComponent sibling : field_150264_a) sb.append(sibling.func_150260_c());
        return sb.toString();
    }

    /**
     * Returns plain text without the style formatting codes Minecraft inserts.
     */
    public final String func_150254_d() {
        return func_150260_c();
    }

    public String toString() {
        return func_150260_c();
    }
}
