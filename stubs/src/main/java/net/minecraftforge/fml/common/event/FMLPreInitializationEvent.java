// Stand-in for FML's FMLPreInitializationEvent: only the members FendaLin uses.
package net.minecraftforge.fml.common.event;

/**
 * This class is empty, unlike Forge's, which supplies the mod log and the suggested config file.
 */
public class FMLPreInitializationEvent {
}
