/*
 * Resets one tracked trap that is full or empty by interacting with the game object at its
 * location, choosing the menu action from the trap's state. Traps are filtered to FULL or EMPTY,
 * and the one with the largest elapsed fraction is taken, so the trap that has waited longest goes
 * first. The three menu actions are decrypted once at class load, after the integer table they
 * depend on.
 */
package app.birds;

import gg.normetro.client.plugins.fw.TaskDesc;
import gg.normetro.hunter.SquireHunterConfig;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;
import java.util.Comparator;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;
import javax.inject.Inject;

import net.runelite.api.TileObject;
import net.unethicalite.api.entities.Players;
import net.unethicalite.api.entities.TileObjects;

@TaskDesc(name = "Resetting box trap", priority = 15)
public class ResetBoxTrapTask extends TrapTask {
    private static String[] menuStrings;
    private static int[] intConstants6;

    static {
        // Must precede initStrings, which sizes the string table from this array and whose decrypt
        // helpers read key length and cipher mode from it.
        initIntConstants6();
        initStrings();
    }

    private static void initStrings() {
        menuStrings = new String[intConstants6[4]];
        menuStrings[intConstants6[1]] = decryptDes("y6a+VAGWSDs=", "ptAac");
        // Slots 1 and 2 use Blowfish with the full 16-byte MD5 digest as key, while slot 0 uses
        // DES with only the first 8 bytes.
        menuStrings[intConstants6[2]] = decryptBlowfish("oEMh34/VfmEWOgltL69yCA==", "xzirp");
        menuStrings[intConstants6[3]] = decryptBlowfish("48Otsgk6X5g=", "GcPqU");
    }

    private static String decryptBlowfish(String s, String key) {
        try {
            SecretKeySpec k = new SecretKeySpec(MessageDigest.getInstance("MD5").digest(key.getBytes(StandardCharsets.UTF_8)), "Blowfish");
            Cipher c = Cipher.getInstance("Blowfish");
            c.init(intConstants6[3], k);
            return new String(c.doFinal(Base64.getDecoder().decode(s.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    private static boolean isNull(Object o) {
        return o == null;
    }

    private static void initIntConstants6() {
        intConstants6 = new int[6];
        // The values come to a fixed animation id, then 0, 1, 2, 3 and 8. Index 3 holds 2, which
        // equals Cipher.DECRYPT_MODE and is passed to both cipher inits.
        intConstants6[0] = -(~0x16 & 0x2b17) & (~0x4003 & 0x7f5f);
        intConstants6[1] = (0xb6 ^ 0xa0 ^ (0x3e ^ 4)) & (0xca ^ 0x8e ^ (0x6b ^ 3) ^ -" ".length());
        intConstants6[2] = " ".length();
        intConstants6[3] = "  ".length();
        intConstants6[4] = "   ".length();
        intConstants6[5] = 0xb2 ^ 0xba;
    }

    private static String decryptDes(String s, String key) {
        try {
            SecretKeySpec k = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("MD5").digest(key.getBytes(StandardCharsets.UTF_8)), intConstants6[5]), "DES");
            Cipher c = Cipher.getInstance("DES");
            c.init(intConstants6[3], k);
            return new String(c.doFinal(Base64.getDecoder().decode(s.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    private static boolean isEqualInt(int x, int y) {
        return x == y;
    }

    private static boolean isNotSame(Object o1, Object o2) {
        return o1 != o2;
    }

    private static boolean isSame(Object o1, Object o2) {
        return o1 == o2;
    }

    @Override
    public boolean doTask() {
        // While the local player shows that animation, the task returns false without acting.
        if (isEqualInt(Players.getLocal().getAnimation(), intConstants6[0])) {
            return intConstants6[1] != 0;
        }
        // only traps that are full or empty need resetting
        TrapRecord trap = getManager()
                .getTraps()
                .values()
                .stream()
                .filter(t -> !(isNotSame(t.getState(), TrapState.FULL) &&
                        !isSame(t.getState(), TrapState.EMPTY)))
                .min(Comparator.comparing(t -> -t.getElapsedFraction()))
                .orElse(null);
        // Negating the fraction makes min pick the largest. Because fractions cap at 1.0, every
        // trap past a minute ties and the first in stream order wins. Null means no trap is full
        // or empty.
        if (isNull(trap)) {
            return intConstants6[1] != 0;
        }
        // The object is looked up by the action in slot 2, so a trap whose object lacks that
        // action is skipped with false.
        TileObject obj = TileObjects.getFirstAt(trap.getLocation(), o -> o.hasAction(menuStrings[intConstants6[3]]));
        if (isNull(obj)) {
            return intConstants6[1] != 0;
        }
        // EMPTY is the only other state the filter lets through, so it gets slot 1.
        String menuAction = isSame(trap.getState(), TrapState.FULL)
                ? menuStrings[intConstants6[1]]
                : menuStrings[intConstants6[2]];
        obj.interact(menuAction);
        return intConstants6[2] != 0;
    }

    @Inject
    public ResetBoxTrapTask(TrapTracker manager, SquireHunterConfig config) {
        super(manager, config, TrapType.CHINS);
    }
}
