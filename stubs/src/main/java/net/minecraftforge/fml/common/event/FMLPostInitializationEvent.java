// Stand-in for FML's FMLPostInitializationEvent: only the members FendaLin uses.
package net.minecraftforge.fml.common.event;

public class FMLPostInitializationEvent {
}
