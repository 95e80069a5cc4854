/*
 * Checks the host lifecycle. Starting registers one overlay, the first tick records the player's
 * tile and lays a snare, and stopping halts ticking and removes the overlay.
 */
package gg.normetro.hunter;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import net.runelite.api.Client.Request;
import org.junit.jupiter.api.Test;

class SquireHunterTest extends HostTest {
    @Test
    void theHostStartsTicksAndStopsThePlugin() throws Exception {
        startOnTheBirdSpot();
        assertEquals(1, host.getOverlayManager().getOverlays().size());

        List<Request> asked = tick();
        assertEquals(client.getLocal().getWorldLocation(), tracker().getPlayerLocation());
        assertEquals("Setup Bird Snare", currentTask());
        assertEquals(10006, asked.get(0).id());

        host.stopPlugin(plugin);
        // The tick counter is read after stopping. An unchanged value one tick later shows the
        // plug-in no longer receives ticks.
        long ticks = tracker().getTickCounter().get();
        assertTrue(tick().isEmpty());
        assertEquals(ticks, tracker().getTickCounter().get());
        assertTrue(host.getOverlayManager().getOverlays().isEmpty());
    }
}
