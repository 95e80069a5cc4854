// Stand-in for the game client host: a game object, with its orientation and size in tiles.
package net.runelite.api;

import lombok.Getter;
import net.runelite.api.coords.WorldArea;
import net.runelite.api.coords.WorldPoint;

@Getter
public class GameObject extends TileObject {
    private final int orientation;
    private final int size;

    public GameObject(int id, String name, WorldPoint worldLocation, int orientation, int size, String... actions) {
        super(id, name, worldLocation, actions);
        this.orientation = orientation;
        this.size = size;
    }

    public WorldArea getWorldArea() {
        // Always square here; RuneLite game objects have a separate sizeX and sizeY.
        return new WorldArea(getWorldLocation().getX(), getWorldLocation().getY(), size, size, getWorldLocation().getPlane());
    }
}
