// Stand-in for the game client host: look-ups of the world's objects.
package net.unethicalite.api.entities;

import java.util.Arrays;
import java.util.Comparator;
import java.util.List;
import java.util.function.Predicate;
import java.util.stream.Collectors;

import net.runelite.api.TileObject;
import net.runelite.api.coords.WorldPoint;
import net.unethicalite.client.Static;

public final class TileObjects {
    private TileObjects() {
    }

    private static Predicate<TileObject> withId(int... ids) {
        return object -> Arrays.stream(ids).anyMatch(id -> id == object.getId());
    }

    public static TileObject getNearest(int... ids) {
        return getNearest(withId(ids));
    }

    public static TileObject getNearest(Predicate<TileObject> predicate) {
        return getNearest(Players.getLocal().getWorldLocation(), predicate);
    }

    public static TileObject getNearest(WorldPoint to, Predicate<TileObject> predicate) {
        return Static.getClient().getObjects().stream().filter(predicate)
                .min(Comparator.comparingInt(object -> object.distanceTo(to))).orElse(null);
    }

    public static List<TileObject> getAll(int... ids) {
        return Static.getClient().getObjects().stream().filter(withId(ids)).collect(Collectors.<TileObject>toList());
    }

    public static TileObject getFirstAt(WorldPoint at, Predicate<TileObject> predicate) {
        return Static.getClient().getObjects().stream().filter(object -> object.getWorldLocation().equals(at))
                .filter(predicate).findFirst().orElse(null);
    }
}
