// Stand-in for the game client host: walk orders and the run toggle (logged); a walk order takes effect at the next tick, the toggle at once.
package net.unethicalite.api.movement;

import net.runelite.api.Client;
import net.runelite.api.coords.WorldPoint;
import net.unethicalite.api.entities.Players;
import net.unethicalite.client.Static;

public final class Movement {
    private Movement() {
    }

    public static boolean shouldWalk() {
        return !Players.getLocal().isMoving();
    }

    public static void walkTo(WorldPoint point) {
        order("walk", point);
    }

    /**
     * This ignores localRegion and puts the player on the tile at the next tick, while the game
     * walks a path a tile or two each tick.
     */
    public static void walkTo(WorldPoint point, boolean localRegion) {
        order("walk", point);
    }

    public static void setDestination(WorldPoint point) {
        order("destination", point);
    }

    public static void setDestination(int sceneX, int sceneY) {
        setDestination(Static.getClient().getBaseTile().dx(sceneX).dy(sceneY));
    }

    private static void order(String what, WorldPoint point) {
        Client client = Static.getClient();
        client.ask(what, point, null);
        client.setDestination(point);
    }

    public static boolean isRunEnabled() {
        return Static.getClient().isRunEnabled();
    }

    public static int getRunEnergy() {
        return Static.getClient().getRunEnergy();
    }

    public static void toggleRun() {
        Client client = Static.getClient();
        client.ask("toggle run", (WorldPoint) null, null);
        client.setRunEnabled(!client.isRunEnabled());
    }
}
