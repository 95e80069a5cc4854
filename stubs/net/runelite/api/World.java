// Stand-in for the game client host: the world the player is on.
package net.runelite.api;

import lombok.Value;

@Value
public class World {
    boolean allPkWorld;
}
