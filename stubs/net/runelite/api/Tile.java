// Stand-in for the game client host: what stands and lies on one tile.
package net.runelite.api;

import java.util.List;

import lombok.Value;

@Value
public class Tile {
    List<GameObject> objects;
    List<TileItem> groundItems;

    public GameObject[] getGameObjects() {
        // No null entries here, unlike RuneLite, whose array has fixed slots with empty ones null.
        return objects.toArray(new GameObject[0]);
    }
}
