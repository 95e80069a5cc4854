/*
 * Bird-snaring centres, and the shared rule that turns a centre and a trap count into the tiles to
 * lay traps on.
 */
package app.birds;

import java.util.ArrayList;
import java.util.List;

import lombok.Getter;
import net.runelite.api.coords.WorldPoint;

public enum BirdSnareSpot {
    CRIMSON_SWIFTS(new WorldPoint(2609, 2927, 0)),
    COPPER_LONGTAILS(new WorldPoint(2342, 3598, 0)),
    CERULEAN_TWITCHES(new WorldPoint(2727, 3772, 0));

    // Trap tiles around a spot, two tiles apart, in the order they are used
    private static final int[][] LAYOUT = {{0, 0}, {2, 0}, {0, 2}, {2, 2}, {-2, 0}, {0, -2}};

    @Getter
    private final WorldPoint location;

    BirdSnareSpot(WorldPoint location) {
        this.location = location;
    }

    public List<WorldPoint> getTiles(int count) {
        return layout(location, count);
    }

    /**
     * The count is capped at the six LAYOUT entries. For example, count 3 around (2342, 3598)
     * gives (2342, 3598), (2344, 3598) and (2342, 3600). A negative count gives an empty list.
     */
    static List<WorldPoint> layout(WorldPoint center, int count) {
        List<WorldPoint> tiles = new ArrayList<>();
        for (int i = 0; i < Math.min(count, LAYOUT.length); i++) {
            tiles.add(center.dx(LAYOUT[i][0]).dy(LAYOUT[i][1]));
        }
        return tiles;
    }
}
