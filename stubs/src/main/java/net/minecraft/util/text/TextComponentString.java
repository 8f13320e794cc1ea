// Stand-in for Minecraft's TextComponentString: only the members FendaLin uses.
package net.minecraft.util.text;

public class TextComponentString extends TextComponentBase {
    private final String field_150267_b;

    public TextComponentString(String msg) {
        this.field_150267_b = msg;
    }

    public String func_150265_g() {
        return field_150267_b;
    }

    public String func_150261_e() {
        return field_150267_b;
    }
}
