// Stand-in for the game client host: the area between two corner tiles, both included.
package net.unethicalite.api.coords;

import net.runelite.api.coords.WorldArea;
import net.runelite.api.coords.WorldPoint;

public class RectangularArea extends WorldArea {
    public RectangularArea(WorldPoint corner, WorldPoint other) {
        super(Math.min(corner.getX(), other.getX()), Math.min(corner.getY(), other.getY()),
                Math.abs(corner.getX() - other.getX()) + 1, Math.abs(corner.getY() - other.getY()) + 1, corner.getPlane());
    }

    public WorldPoint getCenter() {
        return new WorldPoint(getX() + getWidth() / 2, getY() + getHeight() / 2, getPlane());
    }
}
