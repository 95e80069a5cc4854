package app.birds;

import gg.normetro.client.plugins.fw.TaskDesc;
import gg.normetro.hunter.SquireHunterConfig;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

import javax.inject.Inject;

import net.unethicalite.api.items.Inventory;

/**
 * Each run drops the pitfall animal's drop item, after first burying or dropping what the string
 * table names.
 */
@TaskDesc(name = "Dropping items", priority = 100)
public class DropPitfallItemsTask
        extends PitfallTaskBase {
    private static String[] strings;

    private static int[] constants;

    static {
        // Constants must be filled first, because initStrings sizes and indexes its table from
        // them.
        initConstants();
        initStrings();
    }

    /**
     * The first entry works out to 0x3D & ~0x3D, which is 0, so the table holds 0, 1, 2 and 3.
     */
    private static void initConstants() {
        (constants = new int[4])[0] = (0xAB ^ 0x96) & ~(0x9E ^ 0xA3);
        DropPitfallItemsTask.constants[1] = " ".length();
        DropPitfallItemsTask.constants[2] = "  ".length();
        DropPitfallItemsTask.constants[3] = "   ".length();
    }

    private static void initStrings() {
        (strings = new String[DropPitfallItemsTask.constants[3]])[DropPitfallItemsTask.constants[0]] = decrypt("", "");
        DropPitfallItemsTask.strings[DropPitfallItemsTask.constants[1]] = decrypt("", "");
        DropPitfallItemsTask.strings[DropPitfallItemsTask.constants[2]] = decrypt("", "");
    }

    @Inject
    public DropPitfallItemsTask(final TrapTracker manager, final SquireHunterConfig config) {
        super(manager, config);
    }

    // Base64-decodes the input and XORs each char with the repeating key
    private static String decrypt(String encoded, final String key) {
        // An empty input gives an empty string without the key being read.
        encoded = new String(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        final StringBuilder builder = new StringBuilder();
        final char[] keyChars = key.toCharArray();
        int keyIndex = DropPitfallItemsTask.constants[0];
        final char[] chars = encoded.toCharArray();
        final int length = chars.length;
        int index = DropPitfallItemsTask.constants[0];
        while (isLess(index, length)) {
            final char current = chars[index];
            // The key index moves on with every char, so char i uses key char i modulo the key
            // length.
            builder.append((char)(current ^ keyChars[keyIndex % keyChars.length]));
            "".length();
            ++keyIndex;
            ++index;
            "".length();
            if ("   ".length() == "  ".length()) {
                return null;
            }
        }
        return String.valueOf(builder);
    }

    private static boolean isNonZero(final int value) {
        return value != 0;
    }

    private static boolean isLess(final int left, final int right) {
        return left < right;
    }

    /**
     * With buryBones on, items whose lower-cased name contains strings[2] get the action
     * strings[0]; otherwise items containing strings[1] are dropped.
     */
    @Override
    protected boolean doTask() {
        if (isNonZero(this.getConfig().buryBones() ? 1 : 0)) {
            Inventory.interact(item -> item.getName().toLowerCase().contains(DropPitfallItemsTask.strings[DropPitfallItemsTask.constants[2]]), DropPitfallItemsTask.strings[DropPitfallItemsTask.constants[0]]);
            "".length();
            "".length();
            if ("  ".length() != "  ".length()) {
                return ((0xD7 ^ 0x9C ^ (0x11 ^ 0x71)) & (0x4B ^ 0x5C ^ (0x3B ^ 7) ^ -" ".length()) & 1) != 0;
            }
        }
        else {
            Inventory.dropAll(item -> item.getName().toLowerCase().contains(DropPitfallItemsTask.strings[DropPitfallItemsTask.constants[1]]));
            "".length();
        }
        // The drop item is dropped whichever branch ran, matched case-insensitively on both sides.
        Inventory.dropAll(item -> item.getName().toLowerCase().contains(this.getAnimalConfig().getDropItemName().toLowerCase()));
        "".length();
        // This always returns false, because constants[0] is 0.
        return DropPitfallItemsTask.constants[0] != 0;
    }
}
