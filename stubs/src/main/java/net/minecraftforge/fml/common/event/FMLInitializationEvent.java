// Stand-in for FML's FMLInitializationEvent: only the members FendaLin uses.
package net.minecraftforge.fml.common.event;

public class FMLInitializationEvent {
}
