// Stand-in for the game client host: an item lying on the ground.
package net.runelite.api;

import net.runelite.api.coords.WorldPoint;
import net.unethicalite.api.Interactable;

public class TileItem extends Interactable implements Locatable {
    public TileItem(int id, WorldPoint worldLocation) {
        super(id, null, worldLocation);
    }
}
