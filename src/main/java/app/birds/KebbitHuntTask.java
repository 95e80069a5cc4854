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

import net.runelite.api.ChatMessageType;
import net.runelite.api.Item;
import net.runelite.api.NPC;
import net.runelite.api.coords.WorldPoint;
import net.runelite.api.events.ChatMessage;
import net.runelite.client.eventbus.Subscribe;
import net.unethicalite.api.commons.Rand;
import net.unethicalite.api.coords.RectangularArea;
import net.unethicalite.api.entities.NPCs;
import net.unethicalite.api.entities.Players;
import net.unethicalite.api.items.Inventory;
import net.unethicalite.api.movement.Movement;
import net.unethicalite.api.widgets.Dialog;
import net.unethicalite.client.Static;

@TaskDesc(
        name = "Hunting kebbits",
        register = true
)
public class KebbitHuntTask extends TrapTask {
    private int runEnergyThreshold = KebbitHuntTask.constants[0], itemThreshold;
    private boolean awaitingDialog;
    private static final RectangularArea huntArea;
    private static final WorldPoint walkTarget;
    private static String[] strings;
    private static int[] constants;

    static {
        initConstants();
        initStrings();
        huntArea = new RectangularArea(new WorldPoint(KebbitHuntTask.constants[16], KebbitHuntTask.constants[17], KebbitHuntTask.constants[2]), new WorldPoint(KebbitHuntTask.constants[18], KebbitHuntTask.constants[19], KebbitHuntTask.constants[2]));
        walkTarget = new WorldPoint(KebbitHuntTask.constants[20], KebbitHuntTask.constants[21], KebbitHuntTask.constants[2]);
    }

    private static void initConstants() {
        (KebbitHuntTask.constants = new int[23])[0] = (0x91 ^ 0xC2 ^ (0x83 ^ 0xC4));
        KebbitHuntTask.constants[1] = "  ".length();
        KebbitHuntTask.constants[2] = (0xD ^ 0x17) & ~(0x80 ^ 0x9A);
        KebbitHuntTask.constants[3] = " ".length();
        KebbitHuntTask.constants[4] = (0xB4 ^ 0x9E ^ (0x1B ^ 0x34));
        KebbitHuntTask.constants[5] = "   ".length();
        KebbitHuntTask.constants[6] = (165 + 18 - 153 + 166 ^ 136 + 16 - 75 + 115);
        KebbitHuntTask.constants[7] = (0xB5 ^ 0xBF);
        KebbitHuntTask.constants[8] = (0xB8 ^ 0xA1);
        KebbitHuntTask.constants[9] = (0xE ^ 0x8);
        KebbitHuntTask.constants[10] = (0x46 ^ 0x5D ^ (0x2F ^ 0x33));
        KebbitHuntTask.constants[11] = (169 + 52 - 194 + 161 ^ 115 + 24 - 73 + 114);
        KebbitHuntTask.constants[12] = (0xA4 ^ 0xAB ^ (0x4A ^ 0x4C));
        KebbitHuntTask.constants[13] = (0x47 ^ 0x4C);
        KebbitHuntTask.constants[14] = (0x42 ^ 0x4E);
        KebbitHuntTask.constants[15] = (50 + 143 - 140 + 137 ^ 4 + 168 - 63 + 70);
        KebbitHuntTask.constants[16] = -(~0x18 & 0x66DA) & (~0x1000 & 0x7FFF);
        KebbitHuntTask.constants[17] = (~0x50B5 & 0x5EBF);
        KebbitHuntTask.constants[18] = (~0x6089 & 0x69CF);
        KebbitHuntTask.constants[19] = -(~0x1A0C & 0x5BED) & (~0x2008 & 0x6FE9);
        KebbitHuntTask.constants[20] = -(~0x4914 & 0x7DB5) & (~0x1A & 0x3DFF);
        KebbitHuntTask.constants[21] = (~0x10A9 & 0x1EBB);
        KebbitHuntTask.constants[22] = (155 + 1 - 144 + 166 ^ 154 + 168 - 207 + 73);
    }

    private static void initStrings() {
        (KebbitHuntTask.strings = new String[KebbitHuntTask.constants[22]])[KebbitHuntTask.constants[2]] = decodeXor("", "");
        KebbitHuntTask.strings[KebbitHuntTask.constants[3]] = decryptDes("", "");
        KebbitHuntTask.strings[KebbitHuntTask.constants[1]] = decryptAes("", "");
        KebbitHuntTask.strings[KebbitHuntTask.constants[5]] = decryptAes("", "");
        KebbitHuntTask.strings[KebbitHuntTask.constants[6]] = decryptAes("", "");
        KebbitHuntTask.strings[KebbitHuntTask.constants[4]] = decryptDes("", "");
        KebbitHuntTask.strings[KebbitHuntTask.constants[9]] = decryptDes("", "");
        KebbitHuntTask.strings[KebbitHuntTask.constants[10]] = decodeXor("", "");
        KebbitHuntTask.strings[KebbitHuntTask.constants[11]] = decryptAes("", "");
        KebbitHuntTask.strings[KebbitHuntTask.constants[12]] = decryptAes("", "");
        KebbitHuntTask.strings[KebbitHuntTask.constants[7]] = decryptAes("", "");
        KebbitHuntTask.strings[KebbitHuntTask.constants[13]] = decryptDes("", "");
        KebbitHuntTask.strings[KebbitHuntTask.constants[14]] = decryptAes("", "");
        KebbitHuntTask.strings[KebbitHuntTask.constants[15]] = decryptDes("", "");
    }

    private static String decodeXor(final String s, final String s2) {
        String value = new String(Base64.getDecoder().decode(s.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        final StringBuilder sb = new StringBuilder();
        final char[] charArray = s2.toCharArray();
        int length = KebbitHuntTask.constants[2];
        final char[] charArray2 = value.toCharArray();
        final int length2 = charArray2.length;
        int i = KebbitHuntTask.constants[2];
        while (isLess(i, length2)) {
            sb.append((char)(charArray2[i] ^ charArray[length % charArray.length]));
            "".length();
            ++length;
            ++i;
            "".length();
            if ((0x90 ^ 0x94) < "  ".length()) {
                return null;
            }
        }
        value = String.valueOf(sb);
        return value;
    }

    @Inject
    public KebbitHuntTask(final TrapTracker manager, final SquireHunterConfig squireHunterConfig) {
        super(manager, squireHunterConfig, TrapType.FALCONRY);
        this.itemThreshold = KebbitHuntTask.constants[1];
    }

    @Override
    protected boolean doTask() {
        if (isNotSame(this.getConfig().method(), TrapType.FALCONRY)) {
            return KebbitHuntTask.constants[2] != 0;
        }
        if (isTrue(this.awaitingDialog ? 1 : 0)) {
            return this.handleDialog();
        }
        if (isTrue(this.ensureRunEnabled() ? 1 : 0)) {
            return KebbitHuntTask.constants[3] != 0;
        }
        if (isTrue(this.getConfig().buryBones() ? 1 : 0)) {
            final String[] array = new String[KebbitHuntTask.constants[3]];
            array[KebbitHuntTask.constants[2]] = KebbitHuntTask.strings[KebbitHuntTask.constants[2]];
            final Item first = Inventory.getFirst(array);
            if (isNotNull(first)) {
                first.interact(KebbitHuntTask.strings[KebbitHuntTask.constants[3]]);
            }
        }
        final List<Item> list = Inventory.getAll(item -> item.getName().contains(KebbitHuntTask.strings[KebbitHuntTask.constants[15]]));
        if (isZero(this.getConfig().buryBones() ? 1 : 0)) {
            final String[] array2 = new String[KebbitHuntTask.constants[3]];
            array2[KebbitHuntTask.constants[2]] = KebbitHuntTask.strings[KebbitHuntTask.constants[1]];
            list.addAll(Inventory.getAll(array2));
            "".length();
        }
        if (isGreater(list.size(), this.itemThreshold)) {
            this.itemThreshold = Rand.nextInt(KebbitHuntTask.constants[3], KebbitHuntTask.constants[4]);
            list.forEach(item -> item.interact(KebbitHuntTask.strings[KebbitHuntTask.constants[14]]));
        }
        final NPC hintArrowNpc = Static.getClient().getHintArrowNpc();
        if (isNotNull(hintArrowNpc)) {
            final String[] array3 = new String[KebbitHuntTask.constants[3]];
            array3[KebbitHuntTask.constants[2]] = KebbitHuntTask.strings[KebbitHuntTask.constants[5]];
            if (isTrue(hintArrowNpc.hasAction(array3) ? 1 : 0)) {
                hintArrowNpc.interact(KebbitHuntTask.strings[KebbitHuntTask.constants[6]]);
                return KebbitHuntTask.constants[3] != 0;
            }
        }
        if (isGreater(KebbitHuntTask.huntArea.getCenter().distanceTo(Players.getLocal()), KebbitHuntTask.constants[7])) {
            Movement.setDestination(KebbitHuntTask.huntArea.getCenter());
            return KebbitHuntTask.constants[3] != 0;
        }
        final NPC nearestKebbit = NpcLookup.findNpc();
        if (isNotNull(nearestKebbit)) {
            nearestKebbit.interact(KebbitHuntTask.strings[KebbitHuntTask.constants[4]]);
            return KebbitHuntTask.constants[3] != 0;
        }
        return KebbitHuntTask.constants[3] != 0;
    }

    @Subscribe
    public void onChatMessage(final ChatMessage chatMessage) {
        if (isNotSame(chatMessage.getType(), ChatMessageType.PUBLICCHAT) && isTrue(chatMessage.getMessage().contains(KebbitHuntTask.strings[KebbitHuntTask.constants[12]]) ? 1 : 0)) {
            this.awaitingDialog = (KebbitHuntTask.constants[3] != 0);
        }
        if (isNotSame(chatMessage.getType(), ChatMessageType.PUBLICCHAT) && isTrue(chatMessage.getMessage().contains(KebbitHuntTask.strings[KebbitHuntTask.constants[7]]) ? 1 : 0)) {
            this.awaitingDialog = (KebbitHuntTask.constants[3] != 0);
        }
    }

    private boolean ensureRunEnabled() {
        if (isZero(Movement.isRunEnabled() ? 1 : 0) && isGreater(Movement.getRunEnergy(), this.runEnergyThreshold)) {
            this.runEnergyThreshold = Rand.nextInt(KebbitHuntTask.constants[4], KebbitHuntTask.constants[8]);
            Movement.toggleRun();
            return KebbitHuntTask.constants[3] != 0;
        }
        return KebbitHuntTask.constants[2] != 0;
    }

    private boolean handleDialog() {
        if (isNotNull(Dialog.getText()) && isTrue(Dialog.getText().contains(KebbitHuntTask.strings[KebbitHuntTask.constants[9]]) ? 1 : 0)) {
            this.awaitingDialog = (KebbitHuntTask.constants[2] != 0);
            return KebbitHuntTask.constants[3] != 0;
        }
        if (Dialog.canContinue()) {
            Dialog.continueSpace();
            return KebbitHuntTask.constants[3] != 0;
        }
        if (Dialog.isViewingOptions()) {
            Dialog.chooseOption(option -> option.contains(KebbitHuntTask.strings[KebbitHuntTask.constants[13]]));
            "".length();
            return KebbitHuntTask.constants[3] != 0;
        }
        final String[] array = new String[KebbitHuntTask.constants[3]];
        array[KebbitHuntTask.constants[2]] = KebbitHuntTask.strings[KebbitHuntTask.constants[10]];
        final NPC nearest = NPCs.getNearest(array);
        if (isNotNull(nearest)) {
            nearest.interact(KebbitHuntTask.strings[KebbitHuntTask.constants[11]]);
            return KebbitHuntTask.constants[3] != 0;
        }
        if (isGreater(KebbitHuntTask.walkTarget.distanceTo(Players.getLocal()), KebbitHuntTask.constants[7])) {
            Movement.walkTo(KebbitHuntTask.walkTarget);
            "".length();
            return KebbitHuntTask.constants[3] != 0;
        }
        return KebbitHuntTask.constants[3] != 0;
    }

    private static String decryptAes(final String s, final String s2) {
        try {
            final SecretKeySpec key = new SecretKeySpec(MessageDigest.getInstance("").digest(s2.getBytes(StandardCharsets.UTF_8)), "");
            final Cipher instance = Cipher.getInstance("");
            instance.init(KebbitHuntTask.constants[1], key);
            return new String(instance.doFinal(Base64.getDecoder().decode(s.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        }
        catch (Exception ex) {
            ex.printStackTrace();
            return null;
        }
    }

    private static String decryptDes(final String s, final String s2) {
        try {
            final SecretKeySpec key = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("").digest(s2.getBytes(StandardCharsets.UTF_8)), KebbitHuntTask.constants[11]), "DES");
            final Cipher instance = Cipher.getInstance("DES");
            instance.init(KebbitHuntTask.constants[1], key);
            return new String(instance.doFinal(Base64.getDecoder().decode(s.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        }
        catch (Exception ex) {
            ex.printStackTrace();
            return null;
        }
    }

    private static boolean isNotNull(final Object o) {
        return o != null;
    }

    private static boolean isGreater(final int n, final int n2) {
        return n > n2;
    }

    private static boolean isNotSame(final Object o, final Object o2) {
        return o != o2;
    }

    private static boolean isTrue(final int n) {
        return n != 0;
    }

    private static boolean isZero(final int n) {
        return n == 0;
    }

    private static boolean isLess(final int n, final int n2) {
        return n < n2;
    }
}
