// Stand-in for the game client host: an orientation in 2048ths of a turn, 0 facing south, 512 west.
package net.runelite.api.coords;

public class Angle {
    private final int angle;

    public Angle(int angle) {
        this.angle = angle;
    }

    public Direction getNearestDirection() {
        return Direction.values()[Math.floorMod(Math.round(angle / 512f), 4)];
    }
}
