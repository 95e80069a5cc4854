// Stand-in for the game client host: an object standing on a tile.
package net.runelite.api;

import net.runelite.api.coords.LocalPoint;
import net.runelite.api.coords.WorldPoint;
import net.unethicalite.api.Interactable;
import net.unethicalite.client.Static;

public class TileObject extends Interactable implements Locatable {
    public TileObject(int id, String name, WorldPoint worldLocation, String... actions) {
        super(id, name, worldLocation, actions);
    }

    /**
     * This counts whole tiles from the base tile, while RuneLite's LocalPoint counts 128 units a
     * tile.
     */
    public LocalPoint getLocalLocation() {
        WorldPoint base = Static.getClient().getBaseTile();
        return new LocalPoint(getWorldLocation().getX() - base.getX(), getWorldLocation().getY() - base.getY());
    }
}
