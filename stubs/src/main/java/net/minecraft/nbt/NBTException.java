// Stand-in for Minecraft's NBTException: only the members FendaLin uses.
package net.minecraft.nbt;

public class NBTException extends Exception {
    public NBTException(String message, String json, int index) {
        // Shows the whole input up to the index; Minecraft shows at most the last 35 characters
        // before it, after "..." when cut.
        super(message + " at: " + json.substring(0, Math.min(index, json.length())) + "<--[HERE]");
    }
}
