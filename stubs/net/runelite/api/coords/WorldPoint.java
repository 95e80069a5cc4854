// Stand-in for the game client host: a tile of the world, as x, y and plane.
package net.runelite.api.coords;

import lombok.Value;
import net.runelite.api.Locatable;

@Value
public class WorldPoint implements Locatable {
    int x;
    int y;
    int plane;

    public WorldPoint dx(int dx) {
        return new WorldPoint(x + dx, y, plane);
    }

    public WorldPoint dy(int dy) {
        return new WorldPoint(x, y + dy, plane);
    }

    // Tiles apart along the longer axis; another plane is out of reach.
    @Override
    public int distanceTo(Locatable other) {
        WorldPoint point = other.getWorldLocation();
        return point.plane != plane ? Integer.MAX_VALUE : Math.max(Math.abs(point.x - x), Math.abs(point.y - y));
    }

    public float distanceToHypotenuse(WorldPoint other) {
        return (float) Math.hypot(other.x - x, other.y - y);
    }

    @Override
    public WorldPoint getWorldLocation() {
        return this;
    }
}
