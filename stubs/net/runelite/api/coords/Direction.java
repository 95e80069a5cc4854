// Stand-in for the game client host: the four facings.
package net.runelite.api.coords;

public enum Direction {
    SOUTH, WEST, NORTH, EAST
}
