package app.birds;

import gg.normetro.client.plugins.fw.TaskDesc;
import gg.normetro.hunter.SquireHunterConfig;

import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.List;
import java.util.stream.Collectors;

import javax.inject.Inject;

import net.runelite.api.Item;
import net.runelite.api.Player;
import net.runelite.api.Tile;
import net.runelite.api.TileItem;
import net.runelite.api.coords.WorldPoint;
import net.unethicalite.api.entities.Players;
import net.unethicalite.api.items.Inventory;
import net.unethicalite.api.movement.Movement;
import net.unethicalite.api.scene.Tiles;

/**
 * The SetupBirdSnare class is responsible for establishing bird snare traps at predefined locations.
 * It manages tasks related to placing traps, timing actions based on game ticks, and interacting with world elements.
 */
@TaskDesc(
        name = "Setup Bird Snare",
        priority = 20, blocking = true
)
public class SetupBirdSnare extends TrapTask {
    private final BirdSnareSpot birdSpot;
    private long lastActionTick = 0;

    @Inject
    public SetupBirdSnare(final TrapTracker manager, final SquireHunterConfig squireHunterConfig) {
        super(manager, squireHunterConfig, TrapType.BIRDS);
        this.birdSpot = super.getConfig().birdLocation();
    }

    @Override
    public boolean doTask() {
        if (0 == (this.getManager().canSetTrap() ? 1 : 0)) return false;
        final Player local = Players.getLocal();
        if (0 < Long.compare(this.lastActionTick - 2, this.getManager().getTickCounter().get())) {
            if (0 == (Movement.shouldWalk() ? 1 : 0)) return false;
            Movement.walkTo(this.birdSpot.getLocation());
            return true;
        }
        final WorldPoint nearestTile = this.getManager().findNearestUnmarkedTile(this.birdSpot);
        if (null == nearestTile) {
            return false;
        }
        if (0 != (local.isAnimating() ? 1 : 0) && local.getAnimationFrame() < 10)
            return false;
        final Tile tile = Tiles.getAt(nearestTile);
        if (null != tile && null != tile.getGroundItems()) {
            // 10006 is the bird snare item id
            final List<TileItem> items = tile.getGroundItems().stream().filter((item) -> item.getId() == 10006)
                    .collect(Collectors.toList());
            if (0 == (items.isEmpty() ? 1 : 0)) {
                items.get(0).interact(decrypt("", ""));
                this.lastActionTick = this.getManager().getTickCounter().get() + local.distanceTo(nearestTile) / 2;
                return true;
            }
        }

        if (0 == (local.getWorldLocation().equals(nearestTile) ? 1 : 0)) {
            Movement.walkTo(nearestTile);
            return true;
        }

        final Item snare = Inventory.getFirst(10006);
        if (null == snare) {
            return false;
        }

        snare.interact(decrypt("", ""));
        this.lastActionTick = this.getManager().getTickCounter().get();
        return true;
    }

    private static String decrypt(String val, String keyText) {
        val = new String(Base64.getDecoder().decode(val.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        StringBuilder sb = new StringBuilder();
        char[] key = keyText.toCharArray(), b = val.toCharArray();
        int x = (0x9 ^ 0x1D) & ~(0x5E ^ 0x4A), length = b.length, index = x;
        while (Integer.compare(index, length) < 0) {
            int c = b[index], k = key[x % key.length];
            sb.append((char) (c ^ k));
            index++;
            x++;
        }

        return String.valueOf(sb);
    }
}
