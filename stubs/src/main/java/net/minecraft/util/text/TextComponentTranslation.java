// Stand-in for Minecraft's TextComponentTranslation: only the members FendaLin uses.
package net.minecraft.util.text;

import net.minecraft.util.text.translation.I18n;

public class TextComponentTranslation extends TextComponentBase {
    private final String field_150276_d;
    private final Object[] field_150277_e;

    public TextComponentTranslation(String translationKey, Object... args) {
        this.field_150276_d = translationKey;
        this.field_150277_e = args;
    }

    public String func_150261_e() {
        Object[] plain = new Object[field_150277_e.length];
        for (int i = 0; i < plain.length; i++) {
            Object arg = field_150277_e[i];
            plain[i] = arg instanceof ITextComponent ? ((ITextComponent) arg).func_150260_c() : arg;
        }
        // String.format accepts any Java conversion, where Minecraft's own parser handles only %s,
        // indexed %1$s and %%.
        return I18n.func_74837_a(field_150276_d, plain);
    }

    public String func_150268_i() {
        return field_150276_d;
    }

    public Object[] func_150271_j() {
        return field_150277_e;
    }
}
