/*
 * Drives the CHINS method with box traps at the GREY_CHINCHOMPAS centre. The checks cover laying,
 * the order traps are handled in, tick manipulation and picking up traps from the ground. Requests
 * are compared by action, id and tile, and some action texts are read from ResetBoxTrapTask's own
 * table.
 */
package gg.normetro.hunter;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import app.birds.AreaRegion;
import app.birds.ResetBoxTrapTask;
import app.birds.TrapType;

import java.util.Arrays;
import java.util.List;

import net.runelite.api.Client.Request;
import net.runelite.api.GameObject;
import net.runelite.api.Item;
import net.runelite.api.ItemID;
import net.runelite.api.Skill;
import net.runelite.api.TileItem;
import net.runelite.api.coords.WorldPoint;
import org.junit.jupiter.api.Test;

class BoxTrappingTest extends HostTest {
    private final WorldPoint region = AreaRegion.GREY_CHINCHOMPAS.getWorldPoint();

    private void spawn(int id, WorldPoint at) throws Exception {
        // Unlike the bare 9380 spawn in the first test, these objects carry entry 2 of
        // ResetBoxTrapTask's menuStrings as their action.
        client.spawn(new GameObject(id, "Box trap", at, 0, 1, hidden(ResetBoxTrapTask.class, "menuStrings", 2)));
    }

    /**
     * Gives the action, the item used and the target id of a use-on request.
     */
    private static List<Object> used(Request request) {
        return Arrays.asList(request.what(), request.id(), request.targetId());
    }

    @Test
    void laysABoxTrapAndHandlesItOnceFull() throws Exception {
        client.getLocal().setWorldLocation(region.dx(1));
        client.getInventory().add(new Item(ItemID.BOX_TRAP, "Box trap"));
        start(TrapType.CHINS);

        assertEquals(target("walk", -1, region), target(tick().get(0)));
        assertEquals(target("interact", ItemID.BOX_TRAP, region), target(tick().get(0)));
        assertEquals("Setup Box Trap", currentTask());
        client.spawn(new GameObject(9380, "Box trap", region, 0, 1));
        assertTrue(tick().isEmpty());

        spawn(9382, region);
        Request asked = tick().get(0);
        assertEquals(target("interact", 9382, region), target(asked));
        assertEquals(hidden(ResetBoxTrapTask.class, "menuStrings", 0), asked.action());
        assertEquals("Resetting box trap", currentTask());
    }

    @Test
    void theLongestWaitingFullOrFailedTrapIsHandledFirst() throws Exception {
        client.getLevels().put(Skill.HUNTER, 20);
        client.getLocal().setWorldLocation(region);
        start(TrapType.CHINS);
        tick();
        spawn(9380, region);
        client.getLocal().setWorldLocation(region.dx(2));
        tick();
        spawn(9380, region.dx(2));

        spawn(9385, region);
        // The pause gives the two changes distinct times, so the order does not depend on a tie.
        Thread.sleep(20);
        spawn(9382, region.dx(2));
        Request asked = tick().get(0);
        assertEquals(region, asked.tile());
        assertEquals(hidden(ResetBoxTrapTask.class, "menuStrings", 1), asked.action());

        spawn(9385, region);
        assertEquals(region.dx(2), tick().get(0).tile());
    }

    @Test
    void whileLayingTheTickManipulationIsUsedOnlyWhenOn() throws Exception {
        Item knife = new Item(ItemID.KNIFE, "Knife");
        client.getInventory().addAll(List.of(new Item(ItemID.BOX_TRAP, "Box trap"), knife,
                new Item(ItemID.TEAK_LOGS, "Teak logs"), new Item(ItemID.GUAM_LEAF, "Guam leaf"), new Item(ItemID.SWAMP_TAR, "Swamp tar")));
        client.getLocal().setAnimation(5212);
        configure("tickManipulation", true);
        start(TrapType.CHINS);
        assertEquals(Arrays.asList("use-on", ItemID.KNIFE, ItemID.TEAK_LOGS), used(tick().get(0)));

        client.getInventory().remove(knife);
        client.getLocal().setAnimation(5208);
        assertEquals(Arrays.asList("use-on", ItemID.GUAM_LEAF, ItemID.SWAMP_TAR), used(tick().get(0)));

        configure("tickManipulation", false);
        assertTrue(tick().isEmpty());
        assertEquals("Setup Box Trap", currentTask());
    }

    @Test
    void aBoxTrapOnTheGroundWithinThreeTilesIsTakenWhenNoneIsCarried() throws Exception {
        client.getLocal().setWorldLocation(region);
        client.getGroundItems().add(new TileItem(ItemID.BOX_TRAP, region.dx(4)));
        client.getGroundItems().add(new TileItem(ItemID.BOX_TRAP, region.dy(3)));
        start(TrapType.CHINS);
        assertEquals(target("interact", ItemID.BOX_TRAP, region.dy(3)), target(tick().get(0)));
        assertEquals("Looting box trap", currentTask());
    }

    @Test
    void aBoxTrapOnTheGroundFarOffIsWalkedToNotAskedForAgainNextTick() throws Exception {
        client.getLocal().setWorldLocation(region.dx(-8));
        client.getInventory().add(new Item(ItemID.BOX_TRAP, "Box trap"));
        client.getGroundItems().add(new TileItem(ItemID.BOX_TRAP, region));
        start(TrapType.CHINS);
        assertEquals(target("interact", ItemID.BOX_TRAP, region), target(tick().get(0)));
        assertEquals(target("walk", -1, region), target(tick().get(0)));
    }
}
