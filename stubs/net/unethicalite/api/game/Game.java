// Stand-in for the game client host: look-up of the Wilderness level.
package net.unethicalite.api.game;

import net.unethicalite.client.Static;

public final class Game {
    private Game() {
    }

    public static int getWildyLevel() {
        return Static.getClient().getWildyLevel();
    }
}
