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

import net.runelite.api.GameObject;
import net.runelite.api.NPC;
import net.runelite.api.TileObject;
import net.unethicalite.api.entities.TileObjects;
import net.unethicalite.api.items.Inventory;

@TaskDesc(name = "Getting a log")
public class GetLogTask
        extends PitfallTaskBase {
    private static String[] strings;

    private static int[] constants;

    static {
        initConstants();
        initStrings();
    }

    private static boolean isNonZero(final int value) {
        return value != 0;
    }

    private static boolean isNull(final Object value) {
        return value == null;
    }

    private static boolean isNotNull(final Object value) {
        return value != null;
    }

    // Decrypts a Base64 string with a key derived from the digest of the password
    private static String decryptWithDigestKey(String encoded, final String password) {
        try {
            final SecretKeySpec keySpec = new SecretKeySpec(MessageDigest.getInstance("").digest(password.getBytes(StandardCharsets.UTF_8)), "");
            final Cipher cipher = Cipher.getInstance("");
            cipher.init(GetLogTask.constants[3], keySpec);
            return new String(cipher.doFinal(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        }
        catch (Exception exception) {
            exception.printStackTrace();
            return null;
        }
    }

    private static void initConstants() {
        (constants = new int[6])[0] = (0x67 ^ 0x2A ^ (0x5C ^ 0x3C)) & (0xA2 ^ 0xC0 ^ (0xE0 ^ 0xAF) ^ -" ".length());
        GetLogTask.constants[1] = " ".length();
        GetLogTask.constants[2] = -(~0xA62 & 0x1A73) & (~0x4208 & 0x57FF);
        GetLogTask.constants[3] = "  ".length();
        GetLogTask.constants[4] = "   ".length();
        GetLogTask.constants[5] = 128 + 34 - 43 + 64 ^ 139 + 11 - 113 + 154;
    }

    private static void initStrings() {
        (strings = new String[GetLogTask.constants[4]])[GetLogTask.constants[0]] = decryptWithDigestKey("", "");
        GetLogTask.strings[GetLogTask.constants[1]] = decryptWithDigestKey("", "");
        GetLogTask.strings[GetLogTask.constants[3]] = decryptDes("", "");
    }

    @Inject
    public GetLogTask(final TrapTracker manager, final SquireHunterConfig config) {
        super(manager, config);
    }

    private static boolean isZero(final int value) {
        return value == 0;
    }

    // DES-decrypts a Base64 string with a key cut from the digest of the password
    private static String decryptDes(final String encoded, final String password) {
        try {
            final SecretKeySpec keySpec = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("").digest(password.getBytes(StandardCharsets.UTF_8)), GetLogTask.constants[5]), "DES");
            final Cipher cipher = Cipher.getInstance("DES");
            cipher.init(GetLogTask.constants[3], keySpec);
            return new String(cipher.doFinal(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        }
        catch (Exception exception) {
            exception.printStackTrace();
            return null;
        }
    }

    @Override
    protected boolean doTask() {
        final TileObject trap = this.findAnyTrap();
        if (isNotNull(trap)) {
            NPC npc = this.findNpcInteractingWithLocal();
            if (isNull(npc) && isNull(npc = this.findIdleNpc())) {
                return GetLogTask.constants[0] != 0;
            }
            if (isZero(((GameObject)trap).getWorldArea().contains(npc.getWorldLocation()) ? 1 : 0)) {
                return GetLogTask.constants[0] != 0;
            }
        }
        if (isNonZero(Inventory.contains(GetLogTask.constants[2]) ? 1 : 0)) {
            return GetLogTask.constants[0] != 0;
        }
        final TileObject nearest = TileObjects.getNearest(candidate -> {
            if (isNonZero(GetLogTask.strings[GetLogTask.constants[1]].equalsIgnoreCase(candidate.getName()) ? 1 : 0) && isNonZero(candidate.hasAction(GetLogTask.strings[GetLogTask.constants[3]]) ? 1 : 0)) {
                "".length();
                if (" ".length() != " ".length()) {
                    return ((0xA9 ^ 0xB3) & ~(0x89 ^ 0x93) & 1) != 0;
                }
                return GetLogTask.constants[1] != 0;
            }
            return GetLogTask.constants[0] != 0;
        });
        if (isNull(nearest)) {
            return GetLogTask.constants[0] != 0;
        }
        nearest.interact(GetLogTask.strings[GetLogTask.constants[0]]);
        return GetLogTask.constants[1] != 0;
    }
}
