/*
 * Lures the configured animal toward a pitfall by interacting with it. doTask passes through a
 * chain of checks: no waiting animation, a trap exists, no npc already targets the player, an idle
 * npc exists, and that npc stands outside the trap's area. Only then does it interact with the npc
 * using a pooled action and return true; each failed check returns false. The search helpers come
 * from PitfallTaskBase, and the static block fills the int pool before the string pool and
 * IDLE_ANIMATION, which both read it.
 */
package app.birds;

import gg.normetro.client.plugins.fw.TaskDesc;
import gg.normetro.hunter.SquireHunterConfig;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

import javax.inject.Inject;

import net.runelite.api.GameObject;
import net.runelite.api.NPC;
import net.runelite.api.TileObject;
import net.unethicalite.api.entities.Players;

@TaskDesc(name = "Teasing Animal", priority = 10, blocking = true)
public class TeaseAnimalTask extends PitfallTaskBase {
    private static String[] stringPool;
    /**
     * Assigned in the static block from intPool[0], the same animation id that doTask compares
     * against the player's animation.
     */
    public static final int IDLE_ANIMATION;
    private static int[] intPool;

    @Override
    protected boolean doTask() {
        // wait briefly while the player performs this animation
        if (isEqual(Players.getLocal().getAnimation(), intPool[0])) {
            // Sleeps for intPool[1] (4) and returns false, so the task retries on a later run
            // instead of acting mid-animation.
            sleep(intPool[1]);
            return intPool[2] != 0;
        }

        // a trap is required
        TileObject trap = this.findNearestTrap();
        // findNearestTrap matches the trap by name and a required action.
        if (isNull(trap)) return intPool[2] != 0;

        // skip while an npc is interacting with the player
        if (isNotNull(this.findNpcInteractingWithLocal())) return intPool[2] != 0;

        // check if there is an idle npc near the trap
        NPC idleNpc = this.findIdleNpc();
        // findIdleNpc keeps only npcs that have no interaction target.
        if (isNull(idleNpc)) return intPool[2] != 0;

        // skip if the idle npc is already within the trap's area
        if (isNonZero(((GameObject) trap).getWorldArea().contains(idleNpc.getWorldLocation()) ? 1 : 0)) return intPool[2] != 0;

        // interact with the idle npc
        idleNpc.interact(stringPool[intPool[2]]);
        // intPool[3] is 1, so only this path reports success.
        return intPool[3] != 0;
    }

    private static boolean isEqual(int left, int right) {
        return left == right;
    }

    /**
     * Base64-decodes the input to UTF-8 text, then XORs each char with the key char at keyIndex
     * modulo the key length, starting from intPool[2] (0).
     */
    private static String decodeXorString(String encoded, String key) {
        encoded = new String(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        StringBuilder stringBuilder = new StringBuilder();
        char[] keyChars = key.toCharArray();
        int keyIndex = intPool[2];
        for (char c : encoded.toCharArray()) {
            char decodedChar = (char)(c ^ keyChars[keyIndex % keyChars.length]);
            stringBuilder.append(decodedChar);
            "".length();
            ++keyIndex;
            "".length();
            if ((0x3e ^ 0x3a) <= -" ".length()) return null;
        }
        return String.valueOf(stringBuilder);
    }

    private static boolean isNonZero(int value) {
        return value != 0;
    }

    private static boolean isNotNull(Object object) {
        return object != null;
    }

    @Inject
    public TeaseAnimalTask(TrapTracker manager, SquireHunterConfig config) {
        super(manager, config);
    }

    private static void initStringPool() {
        // Holds one entry: the decoded action used on the idle npc.
        TeaseAnimalTask.stringPool = new String[intPool[3]];
        stringPool[intPool[2]] = decodeXorString("", "");
    }

    private static boolean isNull(Object object) {
        return object == null;
    }

    private static void initIntPool() {
        TeaseAnimalTask.intPool = new int[4];
        intPool[0] = ~0x2404 & 0x2fff;
        intPool[1] = 39 + 162 - 193 + 187 ^ 145 + 155 - 198 + 97;
        // Both operands reduce to 0x4E, and 0x4E AND its complement gives 0.
        intPool[2] = (0x1f ^ 0x78 ^ (0xa5 ^ 0x8c)) & (79 + 72 - 75 + 60 ^ 82 + 32 - -74 + 10 ^ -" ".length());
        intPool[3] = " ".length();
    }

    static {
        TeaseAnimalTask.initIntPool();
        TeaseAnimalTask.initStringPool();
        IDLE_ANIMATION = intPool[0];
    }
}
