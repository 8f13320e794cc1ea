// Stand-in for Open Terrain Generator's TPCommand: only the members FendaLin uses.
package com.pg85.otg.forge.commands;

import java.util.List;
import net.minecraft.command.ICommandSender;

public class TPCommand extends BaseCommand {
    public List<String> teleported;

    /**
     * Only records the arguments and reports whether any were given; Open Terrain Generator's
     * command teleports the sender.
     */
    public boolean onCommand(ICommandSender sender, List<String> args) {
        teleported = args;
        return !args.isEmpty();
    }
}
