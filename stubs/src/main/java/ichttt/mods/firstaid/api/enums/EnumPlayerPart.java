// Stand-in for First Aid's EnumPlayerPart: only the members FendaLin uses.
package ichttt.mods.firstaid.api.enums;

public enum EnumPlayerPart {
    HEAD, LEFT_ARM, LEFT_LEG, LEFT_FOOT, BODY, RIGHT_ARM, RIGHT_LEG, RIGHT_FOOT;

    public static final EnumPlayerPart[] VALUES = values();
}
