package app.birds;

import gg.normetro.client.plugins.fw.TaskDesc;
import gg.normetro.hunter.SquireHunterConfig;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;
import java.util.Iterator;
import java.util.Map;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;
import javax.inject.Inject;

import net.runelite.api.TileObject;
import net.runelite.api.coords.WorldPoint;
import net.unethicalite.api.entities.TileObjects;
import net.unethicalite.api.movement.Movement;

@TaskDesc(
        name = "Checking net trap",
        priority = 20,
        blocking = true
)
public class NetTrapCheckTask extends TrapTask {
    private static int[] constants;
    private static String[] strings;

    static {
        initConstants();
        initStrings();
    }

    private static void initConstants() {
        (NetTrapCheckTask.constants = new int[12])[0] = (0x60 ^ 0x4E) & ~(0x94 ^ 0xBA);
        NetTrapCheckTask.constants[1] = (0x8 ^ 0xD);
        NetTrapCheckTask.constants[2] = -(~0x24AC & 0x74BE) & (~0xC02 & 0x7F3F);
        NetTrapCheckTask.constants[3] = " ".length();
        NetTrapCheckTask.constants[4] = -(~0x2A0E & 0x7E6F) & (~0x800 & 0x7F7A);
        NetTrapCheckTask.constants[5] = "  ".length();
        NetTrapCheckTask.constants[6] = (~0x14E0 & 0x36FE);
        NetTrapCheckTask.constants[7] = "   ".length();
        NetTrapCheckTask.constants[8] = -(~0x300 & 0x5B9C) & (~0x0 & 0x7BBF);
        NetTrapCheckTask.constants[9] = (0x66 ^ 0x62);
        NetTrapCheckTask.constants[10] = (~0x3860 & 0xFE7D);
        NetTrapCheckTask.constants[11] = (90 + 4 - -34 + 57 ^ 75 + 153 - 183 + 132);
    }

    private static void initStrings() {
        (NetTrapCheckTask.strings = new String[NetTrapCheckTask.constants[3]])[NetTrapCheckTask.constants[0]] = decryptDes("", "");
    }

    @Inject
    public NetTrapCheckTask(final TrapTracker manager, final SquireHunterConfig squireHunterConfig) {
        super(manager, squireHunterConfig, TrapType.SALLIES);
    }

    @Override
    public boolean doTask() {
        final Map<WorldPoint, TrapRecord> traps = this.getManager().getTraps();
        if (isTrue(traps.isEmpty() ? 1 : 0) && isFalse(Movement.shouldWalk() ? 1 : 0)) {
            return NetTrapCheckTask.constants[0] != 0;
        }
        if (isTrue(this.getManager().canCheckTrap() ? 1 : 0)) {
            return NetTrapCheckTask.constants[0] != 0;
        }
        TrapRecord toCheck = null;
        final Iterator<WorldPoint> iterator = traps.keySet().iterator();
        "".length();
        if ("  ".length() <= 0) {
            return ((0x75 ^ 0x3A) & ~(0x21 ^ 0x6E)) != 0x0;
        }
        while (isTrue(iterator.hasNext() ? 1 : 0)) {
            final TrapRecord trap = traps.get(iterator.next());
            if (isSame(trap.getState(), TrapState.FULL)) {
                toCheck = trap;
            }
        }
        if (isNull(toCheck)) {
            return NetTrapCheckTask.constants[0] != 0;
        }
        final int[] array = new int[NetTrapCheckTask.constants[1]];
        array[NetTrapCheckTask.constants[0]] = NetTrapCheckTask.constants[2];
        array[NetTrapCheckTask.constants[3]] = NetTrapCheckTask.constants[4];
        array[NetTrapCheckTask.constants[5]] = NetTrapCheckTask.constants[6];
        array[NetTrapCheckTask.constants[7]] = NetTrapCheckTask.constants[8];
        array[NetTrapCheckTask.constants[9]] = NetTrapCheckTask.constants[10];
        final TileObject nearest = TileObjects.getNearest(array);
        if (isNull(nearest)) {
            return NetTrapCheckTask.constants[0] != 0;
        }
        nearest.interact(NetTrapCheckTask.strings[NetTrapCheckTask.constants[0]]);
        sleep(NetTrapCheckTask.constants[3]);
        return NetTrapCheckTask.constants[3] != 0;
    }

    private static String decryptDes(final String s, final String s2) {
        try {
            final SecretKeySpec key = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("").digest(s2.getBytes(StandardCharsets.UTF_8)), NetTrapCheckTask.constants[11]), "DES");
            final Cipher instance = Cipher.getInstance("DES");
            instance.init(NetTrapCheckTask.constants[5], key);
            return new String(instance.doFinal(Base64.getDecoder().decode(s.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        }
        catch (Exception ex) {
            ex.printStackTrace();
            return null;
        }
    }

    private static boolean isNull(final Object o) {
        return o == null;
    }

    private static boolean isTrue(final int n) {
        return n != 0;
    }

    private static boolean isFalse(final int n) {
        return n == 0;
    }

    private static boolean isSame(final Object o, final Object o2) {
        return o == o2;
    }
}
