// Stand-in for Open Terrain Generator's BaseCommand: only the members FendaLin uses.
package com.pg85.otg.forge.commands;

public abstract class BaseCommand {
    public static final String ERROR_COLOR = "\u00a7c";
    public static final String MESSAGE_COLOR = "\u00a7a";
    public static final String VALUE_COLOR = "\u00a72";
}
