/*
 * Drives the SALLIES method with net traps set on young trees. The checks cover setting, checking,
 * keying traps by orientation, forgetting traps, picking up items from the ground, walking to a
 * changing trap and holding off a check. Each young tree carries entry 0 of TrapTracker's
 * stringTable as its action.
 */
package gg.normetro.hunter;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import app.birds.TrapState;
import app.birds.TrapTracker;
import app.birds.TrapType;

import java.util.List;
import java.util.Set;

import net.runelite.api.GameObject;
import net.runelite.api.Item;
import net.runelite.api.Skill;
import net.runelite.api.TileItem;
import net.runelite.api.coords.WorldPoint;
import org.junit.jupiter.api.Test;

class NetTrappingTest extends HostTest {
    private static final int YOUNG_TREE = 8732;
    private static final int SET_NET = 8731;
    private static final int FULL_NET = 9004;
    private final WorldPoint here = new WorldPoint(2475, 3220, 0);

    private GameObject youngTree(WorldPoint at) throws Exception {
        return new GameObject(YOUNG_TREE, "Young tree", at, 0, 1, hidden(TrapTracker.class, "stringTable", 0));
    }

    private void spawn(int id, WorldPoint at, int orientation) {
        client.spawn(new GameObject(id, "Net trap", at, orientation, 1));
    }

    /**
     * Sets the level, places the player and gives a net and a rope. One tick is run so the tracker
     * records the player's tile before any trap is spawned.
     */
    private void start(int hunterLevel) throws Exception {
        client.getLevels().put(Skill.HUNTER, hunterLevel);
        client.getLocal().setWorldLocation(here);
        client.getInventory().addAll(List.of(new Item(303, "Small fishing net"), new Item(954, "Rope")));
        start(TrapType.SALLIES);
        tick();
    }

    @Test
    void setsANetTrapThenChecksItOnceFullAndSkipsATick() throws Exception {
        client.getObjects().add(youngTree(here.dx(1)));
        client.getLocal().setWorldLocation(here);
        client.getInventory().addAll(List.of(new Item(303, "Small fishing net"), new Item(954, "Rope")));
        start(TrapType.SALLIES);

        assertEquals(List.of(target("toggle run", -1, null), target("interact", YOUNG_TREE, here.dx(1))),
                tick().stream().map(HostTest::target).toList());
        assertEquals("Setting up net trap", currentTask());
        spawn(SET_NET, here, 1024);
        assertTrue(tick().isEmpty());

        spawn(FULL_NET, here, 1024);
        assertEquals(target("interact", FULL_NET, here), target(tick().get(0)));
        assertEquals("Checking net trap", currentTask());
        // The tick is empty because the check puts the task manager to sleep for one tick.
        assertTrue(tick().isEmpty());
        assertEquals(target("interact", FULL_NET, here), target(tick().get(0)));
    }

    @Test
    void aTrapFacingWestOrSouthIsKeyedOneTileOver() throws Exception {
        start(20);
        spawn(SET_NET, here, 512);
        spawn(SET_NET, here, 0);
        assertEquals(Set.of(here.dx(-1), here.dy(-1)), tracker().getTraps().keySet());

        spawn(FULL_NET, here.dx(-1), 512);
        assertEquals(TrapState.FULL, tracker().getTraps().get(here.dx(-1)).getState());
    }

    @Test
    void aYoungTreeBackOnATrackedTileForgetsTheTrap() throws Exception {
        start(1);
        spawn(SET_NET, here, 1024);
        tick();
        assertEquals(1, tracker().getTraps().size());

        client.spawn(youngTree(here));
        tick();
        assertTrue(tracker().getTraps().isEmpty());
    }

    @Test
    void aRopeOrNetOnTheGroundWithinTwelveTilesIsTakenFirst() throws Exception {
        client.getObjects().add(youngTree(here.dx(1)));
        client.getGroundItems().add(new TileItem(954, here.dx(13)));
        client.getGroundItems().add(new TileItem(303, here.dy(12)));
        start(1);
        assertEquals(target("interact", 303, here.dy(12)), target(tick().get(0)));
        assertEquals("Looting items from a failed trap", currentTask());
    }

    @Test
    void withAChangingTrapAndNoneFullItHeadsForIt() throws Exception {
        client.setBaseTile(here.dx(-40).dy(-40));
        start(1);
        spawn(SET_NET, here, 1024);
        client.getLocal().setWorldLocation(here.dx(6));
        spawn(8972, here, 1024);
        assertEquals(target("destination", -1, here), target(tick().get(0)));
        assertEquals("Walking to net trap that is changing", currentTask());
    }

    @Test
    void checkingHoldsOffWhileAFreeYoungTreeOffersTheSetTrapAction() throws Exception {
        GameObject tree = youngTree(here.dx(12));
        client.getObjects().add(tree);
        start(20);
        spawn(SET_NET, here, 1024);
        spawn(FULL_NET, here, 1024);
        client.getLocal().setMoving(true);
        assertTrue(tick().isEmpty());

        tree.getActions().clear();
        assertEquals(target("interact", FULL_NET, here), target(tick().get(0)));
    }
}
