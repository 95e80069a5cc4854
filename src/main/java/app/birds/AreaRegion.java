/*
 * Fixed chinchompa hunting centres; the trap tiles around each come from the layout BirdSnareSpot
 * uses.
 */
package app.birds;

import java.util.List;

import lombok.Getter;
import net.runelite.api.coords.WorldPoint;

public enum AreaRegion {
    GREY_CHINCHOMPAS(new WorldPoint(2341, 3586, 0)),
    RED_CHINCHOMPAS(new WorldPoint(2556, 2934, 0)),
    BLACK_CHINCHOMPAS(new WorldPoint(3142, 3773, 0));

    @Getter
    private final WorldPoint worldPoint;

    AreaRegion(WorldPoint worldPoint) {
        this.worldPoint = worldPoint;
    }

    /**
     * For example, a count of 8 still gives only six tiles, and a count of 0 or less gives none.
     */
    public List<WorldPoint> getTiles(int count) {
        return BirdSnareSpot.layout(worldPoint, count);
    }
}
