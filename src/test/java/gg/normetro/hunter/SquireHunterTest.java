package gg.normetro.hunter;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import app.birds.BirdSnareSpot;
import app.birds.TrapType;

import java.util.List;

import net.runelite.api.Client.Request;
import net.runelite.api.Item;
import org.junit.jupiter.api.Test;

class SquireHunterTest extends HostTest {
    @Test
    void theHostStartsTicksAndStopsThePlugin() throws Exception {
        client.getLocal().setWorldLocation(BirdSnareSpot.COPPER_LONGTAILS.getLocation());
        client.getInventory().add(new Item(10006, "Bird snare"));
        start(TrapType.BIRDS);
        assertEquals(1, host.getOverlayManager().getOverlays().size());

        List<Request> asked = tick();
        assertEquals(client.getLocal().getWorldLocation(), tracker().getPlayerLocation());
        assertEquals("Setup Bird Snare", currentTask());
        assertEquals(10006, asked.get(0).id());

        host.stopPlugin(plugin);
        long ticks = tracker().getTickCounter().get();
        assertTrue(tick().isEmpty());
        assertEquals(ticks, tracker().getTickCounter().get());
        assertTrue(host.getOverlayManager().getOverlays().isEmpty());
    }
}
