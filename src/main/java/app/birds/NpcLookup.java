/*
 * Finds the NPC nearest the local player whose name contains "kebbit", in any letter case.
 */
package app.birds;

import net.runelite.api.NPC;
import net.unethicalite.api.entities.NPCs;
import net.unethicalite.api.entities.Players;

public final class NpcLookup {
    private NpcLookup() {
    }

    // The kebbit nearest to the player
    public static NPC findNpc() {
        // NPCs with a null name are skipped before toLowerCase, so the filter cannot throw on
        // them.
        return NPCs.getNearest(Players.getLocal().getWorldLocation(),
                npc -> npc.getName() != null && npc.getName().toLowerCase().contains("kebbit"));
    }
}
