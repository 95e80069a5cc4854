/*
 * Pitfall animals, each with its NPC name, a hunting area and the name of the item it drops. Every
 * constant here has a null area.
 */
package app.birds;

import lombok.Getter;
import net.unethicalite.api.coords.RectangularArea;

@Getter
public enum HunterAnimal {
    SPINED_LARUPIA("Spined larupia", null, "Larupia fur"),
    HORNED_GRAAHK("Horned graahk", null, "Graahk fur"),
    SABRE_TOOTHED_KYATT("Sabre-toothed kyatt", null, "Kyatt fur");

    private final String npcName;
    // Where the animal is hunted; null where no area is set
    private final RectangularArea area;
    private final String dropItemName;

    HunterAnimal(String npcName, RectangularArea area, String dropItemName) {
        this.npcName = npcName;
        this.area = area;
        this.dropItemName = dropItemName;
    }
}
