// Stand-in for the game client host: a tile as scene coordinates, counted from the scene's base tile.
package net.runelite.api.coords;

import lombok.Value;

@Value
public class LocalPoint {
    /**
     * Holds whole scene tiles here; RuneLite's LocalPoint counts 128 units per tile and derives
     * scene coordinates from those.
     */
    int sceneX;
    int sceneY;
}
