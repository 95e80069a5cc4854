// Stand-in for the game client host: look-up of the current world.
package net.unethicalite.api.game;

import net.runelite.api.World;
import net.unethicalite.client.Static;

public final class Worlds {
    private Worlds() {
    }

    public static World getCurrentWorld() {
        return new World(Static.getClient().isAllPkWorld());
    }
}
