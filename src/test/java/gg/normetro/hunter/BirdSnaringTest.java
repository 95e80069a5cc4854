/*
 * Drives the BIRDS method through the host, covering laying snares, the trap limit, tracking
 * snares by tile, fallen snares, and dropping meat and bones. Each test builds a fresh world
 * through HostTest and ticks one step at a time. It then compares the first request of each tick
 * with an expected action, id and tile. Objects are spawned between ticks to stand for the game's
 * reply.
 */
package gg.normetro.hunter;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import app.birds.BirdSnareSpot;
import app.birds.DropItemsTask;
import app.birds.TrapState;
import app.birds.TrapType;

import net.runelite.api.Client.Request;
import net.runelite.api.GameObject;
import net.runelite.api.Item;
import net.runelite.api.Skill;
import net.runelite.api.TileItem;
import net.runelite.api.coords.WorldPoint;
import org.junit.jupiter.api.Test;

class BirdSnaringTest extends HostTest {
    private static final int SNARE = 10006;
    /**
     * The spot is the first tile of the layout; the second is spot.dx(2).
     */
    private final WorldPoint spot = BirdSnareSpot.COPPER_LONGTAILS.getLocation();

    private void snares(int count) {
        for (int i = 0; i < count; i++) {
            client.getInventory().add(new Item(SNARE, "Bird snare"));
        }
    }

    private void spawn(int id, WorldPoint at) {
        client.spawn(new GameObject(id, "Bird snare", at, 0, 1));
    }

    @Test
    void laysSnaresThenChecksAFullOneAndResetsAFailedOne() throws Exception {
        client.getLevels().put(Skill.HUNTER, 20);
        client.getLocal().setWorldLocation(spot.dx(1));
        snares(3);
        start(TrapType.BIRDS);

        assertEquals(target("walk", -1, spot), target(tick().get(0)));
        assertEquals(target("interact", SNARE, spot), target(tick().get(0)));
        assertEquals("Setup Bird Snare", currentTask());
        spawn(9345, spot);
        assertEquals(target("walk", -1, spot.dx(2)), target(tick().get(0)));
        assertEquals(target("interact", SNARE, spot.dx(2)), target(tick().get(0)));
        spawn(9345, spot.dx(2));
        // A third snare is still carried yet nothing is asked, so at level 20 the limit is two
        // snares.
        assertTrue(tick().isEmpty());

        spawn(9348, spot);
        assertEquals(target("interact", 9348, spot), target(tick().get(0)));
        assertEquals("Checking Snare", currentTask());

        spawn(9344, spot.dx(2));
        assertEquals(target("interact", 9344, spot.dx(2)), target(tick().get(0)));
        assertEquals("Resetting bird snare", currentTask());
    }

    @Test
    void theTrapLimitStopsTheLaying() throws Exception {
        client.getLevels().put(Skill.HUNTER, 19);
        client.getLocal().setWorldLocation(spot);
        snares(3);
        start(TrapType.BIRDS);
        tick();
        spawn(9345, spot);
        assertTrue(tick().isEmpty());

        client.setWildyLevel(5);
        assertEquals("walk", tick().get(0).what());
        client.setAllPkWorld(true);
        assertTrue(tick().isEmpty());
    }

    @Test
    void onlySnaresOnThePlayersTileAsOfTheLastTickAreTracked() throws Exception {
        client.getLocal().setWorldLocation(spot);
        start(TrapType.BIRDS);
        tick();
        spawn(9345, spot.dx(1));
        client.getLocal().setWorldLocation(spot.dy(1));
        spawn(9345, spot.dy(1));
        // spot.dx(1) was never the player's tile, and spot.dy(1) is not yet the recorded tile,
        // because the tracker still holds spot.
        assertTrue(tracker().getTraps().isEmpty());

        tick();
        spawn(9345, spot.dy(1));
        assertEquals(TrapState.OPEN, tracker().getTraps().get(spot.dy(1)).getState());
    }

    @Test
    void aSnareIsForgottenOnceItsTileEmpties() throws Exception {
        client.getLocal().setWorldLocation(spot);
        start(TrapType.BIRDS);
        tick();
        spawn(9345, spot);
        tick();
        assertEquals(1, tracker().getTraps().size());

        client.getObjects().clear();
        tick();
        assertTrue(tracker().getTraps().isEmpty());
    }

    @Test
    void fallenSnaresAreLaidWhereTheyLieOrTaken() throws Exception {
        client.getLocal().setWorldLocation(spot.dx(-1));
        client.getGroundItems().add(new TileItem(SNARE, spot));
        snares(1);
        start(TrapType.BIRDS);
        assertEquals(target("interact", SNARE, spot), target(tick().get(0)));
        assertEquals("Setup Bird Snare", currentTask());

        client.getInventory().clear();
        assertEquals(SNARE, tick().get(0).id());
        assertEquals("Looting bird snare", currentTask());
    }

    @Test
    void aFallenSnareFarOffIsWalkedToNotAskedForAgainNextTick() throws Exception {
        client.getLocal().setWorldLocation(spot.dx(-8));
        client.getGroundItems().add(new TileItem(SNARE, spot));
        snares(1);
        start(TrapType.BIRDS);
        assertEquals(target("interact", SNARE, spot), target(tick().get(0)));
        assertEquals(target("walk", -1, spot), target(tick().get(0)));
    }

    @Test
    void meatIsDroppedAndBonesAreBuriedOrDroppedAsConfigured() throws Exception {
        Item meat = new Item(9978, "Raw bird meat");
        client.getInventory().add(meat);
        client.getInventory().add(new Item(526, "Bones"));
        start(TrapType.BIRDS);
        Request asked = tick().get(0);
        assertEquals("Dropping Items", currentTask());
        assertEquals(9978, asked.id());
        assertEquals(hidden(DropItemsTask.class, "STR_CONSTANTS_3", 0), asked.action());

        client.getInventory().remove(meat);
        asked = tick().get(0);
        assertEquals(526, asked.id());
        assertEquals(hidden(DropItemsTask.class, "STR_CONSTANTS_3", 2), asked.action());
        // The setting changes after the plug-in has started and still affects the next tick, so it
        // is read at run time.
        configure("buryBones", true);
        assertEquals(hidden(DropItemsTask.class, "STR_CONSTANTS_3", 1), tick().get(0).action());
    }
}
