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
import net.unethicalite.api.entities.Players;

@TaskDesc(name = "Jumping Pitfall Trap", priority = 20, blocking = true)
public class JumpPitfallTask
        extends PitfallTaskBase {
    private static String[] strings;

    private static int[] constants;

    static {
        initConstants();
        initStrings();
    }

    @Inject
    public JumpPitfallTask(final TrapTracker manager, final SquireHunterConfig config) {
        super(manager, config);
    }

    // DES-decrypts a Base64 string with a key cut from the digest of the password
    private static String decryptDes(String encoded, final String password) {
        try {
            final SecretKeySpec keySpec = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("").digest(password.getBytes(StandardCharsets.UTF_8)), JumpPitfallTask.constants[4]), "DES");
            final Cipher cipher = Cipher.getInstance("DES");
            cipher.init(JumpPitfallTask.constants[1], keySpec);
            return new String(cipher.doFinal(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        }
        catch (Exception exception) {
            exception.printStackTrace();
            return null;
        }
    }

    private static boolean isLess(final int left, final int right) {
        return left < right;
    }

    private static boolean isNull(final Object value) {
        return value == null;
    }

    @Override
    protected boolean doTask() {
        final TileObject trap = this.findNearestTrap();
        if (isNull(trap)) {
            return JumpPitfallTask.constants[0] != 0;
        }
        final NPC npc = this.findNpcInteractingWithLocal();
        if (isNull(npc)) {
            return JumpPitfallTask.constants[0] != 0;
        }
        if (isNonZero(((GameObject)trap).getWorldArea().contains(npc.getWorldLocation()) ? 1 : 0)) {
            return JumpPitfallTask.constants[0] != 0;
        }
        trap.interact(JumpPitfallTask.strings[JumpPitfallTask.constants[0]]);
        if (isLess(trap.distanceTo(Players.getLocal()), JumpPitfallTask.constants[1]) && isLess(npc.distanceTo(Players.getLocal()), JumpPitfallTask.constants[1])) {
            this.sleep(JumpPitfallTask.constants[2]);
            return JumpPitfallTask.constants[3] != 0;
        }
        this.sleep(JumpPitfallTask.constants[1]);
        return JumpPitfallTask.constants[3] != 0;
    }

    private static void initConstants() {
        (constants = new int[5])[0] = (0x12 ^ 0xA) & ~(0x4A ^ 0x52);
        JumpPitfallTask.constants[1] = "  ".length();
        JumpPitfallTask.constants[2] = 0xE6 ^ 0xBB ^ (0x39 ^ 0x62);
        JumpPitfallTask.constants[3] = " ".length();
        JumpPitfallTask.constants[4] = 0xA9 ^ 0xA1;
    }

    private static void initStrings() {
        (strings = new String[JumpPitfallTask.constants[3]])[JumpPitfallTask.constants[0]] = decryptDes("", "");
    }

    private static boolean isNonZero(final int value) {
        return value != 0;
    }
}
