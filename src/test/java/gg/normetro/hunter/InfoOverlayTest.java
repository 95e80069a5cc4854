/*
 * Checks the single overlay the plug-in registers and its removal when the plug-in stops. It draws
 * the run time as hh:mm:ss, the current task, and the count of Hunter experience drops with an
 * hourly rate.
 */
package gg.normetro.hunter;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.image.BufferedImage;
import java.util.List;

import net.runelite.api.Skill;
import net.runelite.client.ui.overlay.OverlayPanel;
import net.unethicalite.api.events.ExperienceGained;
import org.junit.jupiter.api.Test;

class InfoOverlayTest extends HostTest {
    @Test
    void showsRunTimeCurrentTaskAndHunterDropsWithTheirRate() throws Exception {
        startOnTheBirdSpot();
        // Two Hunter events and one Woodcutting event give "2 (N/hr)", so only Hunter drops are
        // counted.
        client.getEventBus().post(new ExperienceGained(Skill.HUNTER));
        client.getEventBus().post(new ExperienceGained(Skill.WOODCUTTING));
        client.getEventBus().post(new ExperienceGained(Skill.HUNTER));
        tick();

        OverlayPanel overlay = host.getOverlayManager().getOverlays().get(0);
        // The drawn text is read after render, so render must run first.
        overlay.render(new BufferedImage(300, 150, BufferedImage.TYPE_INT_ARGB).createGraphics());
        List<String> drawn = overlay.getDrawn();
        assertTrue(drawn.stream().anyMatch(text -> text.matches("\\d\\d:\\d\\d:\\d\\d")), drawn::toString);
        assertTrue(drawn.contains("Setup Bird Snare"), drawn::toString);
        // Only the shape of the rate is checked, since its value depends on how long the test has
        // run.
        assertTrue(drawn.stream().anyMatch(text -> text.matches("2 \\(\\d+/hr\\)")), drawn::toString);

        host.stopPlugin(plugin);
        assertEquals(List.of(), host.getOverlayManager().getOverlays());
    }
}
