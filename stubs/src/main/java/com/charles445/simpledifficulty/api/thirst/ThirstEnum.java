// Stand-in for Simple Difficulty's ThirstEnum: only the members FendaLin uses.
package com.charles445.simpledifficulty.api.thirst;

public enum ThirstEnum {
    NORMAL,
    PURIFIED
}
