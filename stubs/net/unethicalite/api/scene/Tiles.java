// Stand-in for the game client host: look-up of one tile's contents.
package net.unethicalite.api.scene;

import java.util.stream.Collectors;

import net.runelite.api.Client;
import net.runelite.api.Tile;
import net.runelite.api.coords.WorldPoint;
import net.unethicalite.client.Static;

public final class Tiles {
    private Tiles() {
    }

    /**
     * Never null here, though the client gives null outside the loaded scene.
     */
    public static Tile getAt(WorldPoint point) {
        Client client = Static.getClient();
        return new Tile(client.getObjects().stream().filter(o -> o.getWorldLocation().equals(point)).collect(Collectors.toList()),
                client.getGroundItems().stream().filter(i -> i.getWorldLocation().equals(point)).collect(Collectors.toList()));
    }
}
