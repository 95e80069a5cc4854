/*
 * Checks the FALCONRY routine, starting from a player 20 tiles north of the hunting centre.
 */
package gg.normetro.hunter;

import static org.junit.jupiter.api.Assertions.assertEquals;

import app.birds.TrapType;

import java.util.List;

import net.runelite.api.NPC;
import net.runelite.api.coords.WorldPoint;
import org.junit.jupiter.api.Test;

class FalconryTest extends HostTest {
    @Test
    void turnsRunOnHeadsForTheAreaThenActsOnTheNearestKebbit() throws Exception {
        WorldPoint center = new WorldPoint(2370, 3590, 0);
        client.getLocal().setWorldLocation(center.dy(20));
        client.getNpcs().addAll(List.of(new NPC(1, "Gyr Falcon", center.dx(1)),
                new NPC(2, "Dark kebbit", center.dx(6)), new NPC(3, "Spotted kebbit", center.dx(-3))));
        start(TrapType.FALCONRY);

        assertEquals(List.of(target("toggle run", -1, null)), tick().stream().map(HostTest::target).toList());
        assertEquals("Hunting kebbits", currentTask());
        assertEquals(target("destination", -1, center), target(tick().get(0)));
        assertEquals(target("interact", 3, center.dx(-3)), target(tick().get(0)));
    }
}
