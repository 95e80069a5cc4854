/*
 * Interacts with the first matching ground item within three tiles of the player, using a
 * decrypted menu action. The base class calls doTask only when the configured method matches this
 * task's trap type. doTask returns true only after issuing an interaction.
 */
package app.birds;

import gg.normetro.client.plugins.fw.TaskDesc;
import gg.normetro.hunter.SquireHunterConfig;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;
import java.util.List;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;
import javax.inject.Inject;

import net.runelite.api.TileItem;
import net.runelite.api.coords.WorldPoint;
import net.unethicalite.api.entities.Players;
import net.unethicalite.api.entities.TileItems;

@TaskDesc(name = "Looting box trap", priority = 1)
public class LootBoxTrapTask extends TrapTask {
    private static int[] intConstants7;
    private static String[] menuStrings;

    static {
        // Must run before initStrings, which takes its table size, slot index, and decryptDes's
        // key length and cipher mode from this array.
        initIntConstants7();
        initStrings();
    }

    private static void initStrings() {
        menuStrings = new String[intConstants7[1]];
        menuStrings[intConstants7[2]] = decryptDes("97ArahsuwOE=", "TIioF");
    }

    /**
     * The values work out to 3, 1, 0, a single item id, 8 and 2; the 8 is the DES key length in
     * bytes and the 2 equals Cipher.DECRYPT_MODE.
     */
    private static void initIntConstants7() {
        intConstants7 = new int[6];
        intConstants7[0] = "   ".length();
        intConstants7[1] = " ".length();
        intConstants7[2] = (0x26 ^ 0x44) & ~(0x17 ^ 0x75);
        intConstants7[3] = -(~0x624 & 0x4667) & (~0x884 & 0x6fde);
        intConstants7[4] = 0xc8 ^ 0xae ^ (0xdf ^ 0xb1);
        intConstants7[5] = "  ".length();
    }

    @Override
    public boolean doTask() {
        WorldPoint playerLocation = Players.getLocal().getWorldLocation();
        int radius = intConstants7[0];
        int[] ids = new int[intConstants7[1]];
        ids[intConstants7[2]] = intConstants7[3];
        List<TileItem> items = TileItems.getSurrounding(playerLocation, radius, ids);
        // isNonZero of the 1-or-0 flag just negates isEmpty, so this branch needs a non-null,
        // non-empty list.
        if (isNotNull(items) && !isNonZero(items.isEmpty() ? 1 : 0)) {
            items.stream().findFirst().ifPresent(i -> i.interact(menuStrings[intConstants7[2]]));
            return intConstants7[1] != 0;
        }
        // nothing to do
        return intConstants7[2] != 0;
    }

    /**
     * Builds the key from the first 8 bytes of the MD5 digest of the key text and decrypts the
     * Base64 input. If any step throws, it prints the stack trace and returns null.
     */
    private static String decryptDes(String s, String key) {
        try {
            SecretKeySpec k = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("MD5").digest(key.getBytes(StandardCharsets.UTF_8)), intConstants7[4]), "DES");
            Cipher c = Cipher.getInstance("DES");
            c.init(intConstants7[5], k);
            return new String(c.doFinal(Base64.getDecoder().decode(s.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    @Inject
    public LootBoxTrapTask(TrapTracker manager, SquireHunterConfig config) {
        super(manager, config, TrapType.CHINS);
    }

    private static boolean isNotNull(Object o) {
        return o != null;
    }

    private static boolean isNonZero(int x) {
        return x != 0;
    }
}
