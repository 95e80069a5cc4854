// Stand-in for the game client host: look-ups of the world's NPCs.
package net.unethicalite.api.entities;

import java.util.Arrays;
import java.util.Comparator;
import java.util.function.Predicate;

import net.runelite.api.NPC;
import net.runelite.api.coords.WorldPoint;
import net.unethicalite.client.Static;

public final class NPCs {
    private NPCs() {
    }

    public static NPC getNearest(String... names) {
        return getNearest(Players.getLocal().getWorldLocation(), npc -> Arrays.asList(names).contains(npc.getName()));
    }

    public static NPC getNearest(WorldPoint to, Predicate<NPC> predicate) {
        return Static.getClient().getNpcs().stream().filter(predicate)
                .min(Comparator.comparingInt(npc -> npc.distanceTo(to))).orElse(null);
    }
}
