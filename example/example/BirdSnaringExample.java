/*
 * Runs the SquireHunter plug-in against an in-memory client through a short bird-snaring session
 * and prints what it asks for on each tick. main builds the world first: the player on the Copper
 * longtail spot, Hunter level 25 and three snares. It then sets the config before startPlugin, so
 * the plug-in starts with BIRDS at COPPER_LONGTAILS. For twelve ticks it reads the new part of the
 * client's request log and answers the interact requests by changing the inventory and objects the
 * way the game would. Afterwards each registered overlay draws into one image, which is saved
 * before the plug-in is stopped.
 */
package example;

import gg.normetro.hunter.SquireHunter;

import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.File;
import java.util.ArrayList;
import java.util.List;

import javax.imageio.ImageIO;

import net.runelite.api.Client;
import net.runelite.api.Client.Request;
import net.runelite.api.GameObject;
import net.runelite.api.Item;
import net.runelite.api.Skill;
import net.runelite.api.coords.WorldPoint;
import net.runelite.client.plugins.PluginManager;
import net.runelite.client.ui.overlay.OverlayPanel;
import net.unethicalite.api.events.ExperienceGained;

/**
 * Does the host's part: a bird-snaring world, the plug-in loaded as the client loads it, a dozen ticks in which
 * the game's answers are played, and the overlay saved as a PNG.
 */
public class BirdSnaringExample {
    private static final int SNARE_ITEM = 10006;
    private static final int SET_SNARE = 9345;
    private static final int FULL_SNARE = 9373;

    public static void main(String[] args) throws Exception {
        Client client = new Client();
        PluginManager host = new PluginManager(client);
        // This point equals BirdSnareSpot.COPPER_LONGTAILS, whose first layout offset is (0, 0),
        // so the first snare goes on the player's own tile.
        WorldPoint spot = new WorldPoint(2342, 3598, 0);
        client.getLocal().setWorldLocation(spot);
        client.getLevels().put(Skill.HUNTER, 25);
        for (int i = 0; i < 3; i++) {
            client.getInventory().add(new Item(SNARE_ITEM, "Bird snare"));
        }
        host.getConfigManager().setConfiguration("squirehunter", "method", "BIRDS");
        host.getConfigManager().setConfiguration("squirehunter", "birdLocation", "COPPER_LONGTAILS");
        SquireHunter plugin = host.startPlugin(SquireHunter.class);

        for (int tick = 1; tick <= 12; tick++) {
            // The log size before the tick marks where this tick's requests begin. The slice is
            // copied because a subList view fails once the log it views is changed.
            int seen = client.getLog().size();
            client.tick();
            List<Request> asked = new ArrayList<>(client.getLog().subList(seen, client.getLog().size()));
            System.out.println("tick " + tick + ": " + plugin.getManager().getCurrentTask());
            for (Request request : asked) {
                System.out.println("    " + request);
                // Only two requests get an answer: interact with item 10006, which lays a snare
                // from the inventory, and interact with object 9373, which checks a full snare.
                // Walks and other requests are printed and change nothing.
                if (request.what().equals("interact") && request.id() == SNARE_ITEM) {
                    // The snare leaves the inventory and stands, set, on the player's tile.
                    client.getInventory().remove(client.getInventory().stream().filter(i -> i.getId() == SNARE_ITEM).findFirst().orElseThrow());
                    client.spawn(new GameObject(SET_SNARE, "Bird snare", client.getLocal().getWorldLocation(), 0, 1));
                } else if (request.what().equals("interact") && request.id() == FULL_SNARE) {
                    // Checking takes the snare back and gives Hunter experience.
                    client.getObjects().removeIf(o -> o.getWorldLocation().equals(request.tile()));
                    client.getInventory().add(new Item(SNARE_ITEM, "Bird snare"));
                    client.getEventBus().post(new ExperienceGained(Skill.HUNTER));
                }
            }
            // From tick 5 the first tile holds 9373 instead of the set snare, so a later tick
            // should ask to check it.
            if (tick == 5) {
                // A bird is caught in the first snare.
                client.getObjects().removeIf(o -> o.getWorldLocation().equals(spot));
                client.spawn(new GameObject(FULL_SNARE, "Bird snare", spot, 0, 1));
            }
        }

        // The overlays draw in the order the host lists them, all onto the same 300 by 140 ARGB
        // canvas.
        BufferedImage image = new BufferedImage(300, 140, BufferedImage.TYPE_INT_ARGB);
        Graphics2D graphics = image.createGraphics();
        for (OverlayPanel overlay : host.getOverlayManager().getOverlays()) {
            overlay.render(graphics);
        }
        graphics.dispose();
        File file = new File("target/hunter-overlay.png");
        ImageIO.write(image, "png", file);
        System.out.println("overlay saved as " + file);
        host.stopPlugin(plugin);
    }
}
