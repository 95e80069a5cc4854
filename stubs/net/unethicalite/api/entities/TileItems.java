// Stand-in for the game client host: look-up of the items lying on the ground.
package net.unethicalite.api.entities;

import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import net.runelite.api.TileItem;
import net.runelite.api.coords.WorldPoint;
import net.unethicalite.client.Static;

public final class TileItems {
    private TileItems() {
    }

    public static List<TileItem> getSurrounding(WorldPoint center, int radius, int... ids) {
        return Static.getClient().getGroundItems().stream()
                .filter(item -> item.distanceTo(center) <= radius && Arrays.stream(ids).anyMatch(id -> id == item.getId()))
                .collect(Collectors.toList());
    }
}
