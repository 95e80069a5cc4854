/*
 * Issues the click that sets a pitfall trap. doTask first requires the inventory to hold one item
 * id from the int pool, then looks for the nearest object whose name matches one pooled string and
 * that offers a second pooled action, and interacts with it using a third pooled action. The
 * static block fills the int pool before the string pool, because decryption and pool indexing
 * both read int pool entries. doTask returns true only when an interaction was issued, and false
 * on every early exit.
 */
package app.birds;

import gg.normetro.client.plugins.fw.TaskDesc;
import gg.normetro.hunter.SquireHunterConfig;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;
import javax.inject.Inject;

import net.runelite.api.TileObject;
import net.unethicalite.api.entities.TileObjects;
import net.unethicalite.api.items.Inventory;

@TaskDesc(name = "Setting Pitfall Trap")
public class SetPitfallTask extends TrapTask {
    private static int[] intPool;
    private static String[] stringPool;

    private static boolean isNonZero(int value) {
        return value != 0;
    }

    @Override
    protected boolean doTask() {
        // Builds a one-element id array (intPool[0] is 1) with the item id from intPool[2] at
        // index 0 (intPool[1] is 0); if the inventory lacks it the task returns false.
        int[] itemIds = new int[intPool[0]];
        itemIds[intPool[1]] = intPool[2];
        if (isZero(Inventory.contains(itemIds) ? 1 : 0)) {
            return intPool[1] != 0;
        }

        // The predicate accepts an object only if its name equals stringPool[1], ignoring case,
        // and it offers the action stringPool[2]; any other object yields value 0 and is rejected.
        TileObject pitfall = TileObjects.getNearest(object -> {
            int value;
            if (isNonZero(stringPool[intPool[0]].equalsIgnoreCase(object.getName()) ? 1 : 0)) {
                String[] actions = new String[intPool[0]];
                actions[intPool[1]] = stringPool[intPool[3]];
                if (isNonZero(object.hasAction(actions) ? 1 : 0)) {
                    value = intPool[0];
                    "".length();
                    if ("   ".length() <= ((0x6c ^ 0x5a) & ~(0x26 ^ 0x10))) {
                        return ((0x66 ^ 0x5b) & ~(0x51 ^ 0x6c) & 1) != 0;
                    }
                    return (value & 1) != 0;
                }
            }
            value = intPool[1];
            return (value & 1) != 0;
        });

        // No matching object nearby means nothing to set, so the task reports false.
        if (isNull(pitfall)) return intPool[1] != 0;

        // The interaction uses stringPool[0], not the action tested in the predicate.
        pitfall.interact(stringPool[intPool[1]]);
        return intPool[0] != 0;
    }

    @Inject
    public SetPitfallTask(TrapTracker manager, SquireHunterConfig config) {
        super(manager, config, TrapType.PITFALL);
    }

    private static void initIntPool() {
        // Resulting values: 1, 0, the item id, 2 (also the Cipher.DECRYPT_MODE constant), 3
        // (string pool length) and 8 (DES key length in bytes).
        SetPitfallTask.intPool = new int[6];
        intPool[0] = " ".length();
        intPool[1] = "   ".length() & ~"   ".length();
        intPool[2] = -(0xb0 ^ 0xb9) & (~0x2810 & 0x2dff);
        intPool[3] = "  ".length();
        intPool[4] = "   ".length();
        intPool[5] = 3 ^ 0xb;
    }

    private static void initStringPool() {
        // Entries 0 and 1 come from AES, entry 2 from DES.
        SetPitfallTask.stringPool = new String[intPool[4]];
        stringPool[intPool[1]] = decryptAesString("", "");
        stringPool[intPool[0]] = decryptAesString("", "");
        stringPool[intPool[3]] = decryptDesString("", "");
    }

    /**
     * Hashes the key with a message digest to form the secret key, Base64-decodes the input,
     * decrypts it and reads the bytes as UTF-8; any exception is printed and the entry becomes
     * null.
     */
    private static String decryptAesString(String encoded, String key) {
        try {
            SecretKeySpec secretKeySpec = new SecretKeySpec(MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)), "");
            Cipher cipher = Cipher.getInstance("");
            cipher.init(intPool[3], secretKeySpec);
            String decrypted = new String(cipher.doFinal(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
            return decrypted;
        }
        catch (Exception exception) {
            exception.printStackTrace();
            return null;
        }
    }

    private static boolean isNull(Object object) {
        return object == null;
    }

    static {
        // Order matters: initStringPool indexes and sizes its array with intPool values.
        SetPitfallTask.initIntPool();
        SetPitfallTask.initStringPool();
    }

    private static String decryptDesString(String encoded, String key) {
        try {
            // DES takes an 8-byte key, so the digest is cut to intPool[5] (8) bytes with
            // Arrays.copyOf.
            SecretKeySpec secretKeySpec = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)), intPool[5]), "DES");
            Cipher cipher = Cipher.getInstance("DES");
            cipher.init(intPool[3], secretKeySpec);
            String decrypted = new String(cipher.doFinal(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
            return decrypted;
        }
        catch (Exception exception) {
            exception.printStackTrace();
            return null;
        }
    }

    private static boolean isZero(int value) {
        return value == 0;
    }
}
