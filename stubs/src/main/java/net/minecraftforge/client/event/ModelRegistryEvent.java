// Stand-in for Forge's ModelRegistryEvent: only the members FendaLin uses.
package net.minecraftforge.client.event;

import net.minecraftforge.fml.common.eventhandler.Event;

public class ModelRegistryEvent extends Event {
    public ModelRegistryEvent() {
    }
}
