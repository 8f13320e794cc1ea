// Stand-in for First Aid's AbstractPlayerDamageModel: only the members FendaLin uses.
package ichttt.mods.firstaid.api.damagesystem;

import ichttt.mods.firstaid.api.enums.EnumPlayerPart;
import java.util.EnumMap;
import java.util.Map;

public class AbstractPlayerDamageModel {
    private final Map<EnumPlayerPart, AbstractDamageablePart> parts = new EnumMap<>(EnumPlayerPart.class);

    public AbstractPlayerDamageModel() {
        for (EnumPlayerPart part : EnumPlayerPart.VALUES) {
            parts.put(part, new AbstractDamageablePart(part == EnumPlayerPart.BODY ? 6 : 4, part));
        }
    }

    public AbstractDamageablePart getFromEnum(EnumPlayerPart part) {
        return parts.get(part);
    }
}
