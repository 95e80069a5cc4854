/*
 * Settings of the "squirehunter" group. Each default holds until the host's config manager has a
 * value under the method's name; the tests set method, buryBones and tickManipulation this way.
 */
package gg.normetro.hunter;

import app.birds.AreaRegion;
import app.birds.BirdSnareSpot;
import app.birds.HunterAnimal;
import app.birds.TrapType;

import net.runelite.client.config.ConfigGroup;

@ConfigGroup("squirehunter")
public interface SquireHunterConfig {
    default TrapType method() {
        return TrapType.BIRDS;
    }

    /**
     * With false, bones are dropped; BirdSnaringTest shows a different action once this is true.
     */
    default boolean buryBones() {
        return false;
    }

    default BirdSnareSpot birdLocation() {
        return BirdSnareSpot.COPPER_LONGTAILS;
    }

    default AreaRegion chinLocation() {
        return AreaRegion.GREY_CHINCHOMPAS;
    }

    /**
     * When true, box-trap laying uses knife on teak logs, or guam leaf on swamp tar, depending on
     * the player's animation.
     */
    default boolean tickManipulation() {
        return false;
    }

    default HunterAnimal pitfallAnimal() {
        return HunterAnimal.SPINED_LARUPIA;
    }
}
