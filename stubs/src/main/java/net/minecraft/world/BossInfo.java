// Stand-in for Minecraft's BossInfo: only the members FendaLin uses.
package net.minecraft.world;

import java.util.UUID;
import net.minecraft.util.text.ITextComponent;

public abstract class BossInfo {
    private final UUID field_186756_h;
    protected ITextComponent field_186749_a;
    protected float field_186750_b;
    protected BossInfo.Color field_186751_c;
    protected BossInfo.Overlay field_186752_d;
    protected boolean field_186753_e;

    public BossInfo(UUID uniqueIdIn, ITextComponent nameIn, BossInfo.Color colorIn, BossInfo.Overlay overlayIn) {
        this.field_186756_h = uniqueIdIn;
        this.field_186749_a = nameIn;
        this.field_186751_c = colorIn;
        this.field_186752_d = overlayIn;
        this.field_186750_b = 1.0F;
    }

    public UUID func_186737_d() {
        return field_186756_h;
    }

    public ITextComponent func_186744_e() {
        return field_186749_a;
    }

    public void func_186739_a(ITextComponent nameIn) {
        this.field_186749_a = nameIn;
    }

    public float func_186738_f() {
        return field_186750_b;
    }

    public void func_186735_a(float percentIn) {
        this.field_186750_b = percentIn;
    }

    public BossInfo.Color func_186736_g() {
        return field_186751_c;
    }

    public void func_186745_a(BossInfo.Color colorIn) {
        this.field_186751_c = colorIn;
    }

    public BossInfo.Overlay func_186740_h() {
        return field_186752_d;
    }

    public void func_186746_a(BossInfo.Overlay overlayIn) {
        this.field_186752_d = overlayIn;
    }

    public BossInfo func_186741_a(boolean darkenSkyIn) {
        this.field_186753_e = darkenSkyIn;
        return this;
    }

    public static enum Color {
        PINK,
        BLUE,
        RED,
        GREEN,
        YELLOW,
        PURPLE,
        WHITE;
    }

    public static enum Overlay {
        PROGRESS,
        NOTCHED_6,
        NOTCHED_10,
        NOTCHED_12,
        NOTCHED_20;
    }
}
