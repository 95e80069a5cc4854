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
import net.unethicalite.api.entities.Players;
import net.unethicalite.api.entities.TileItems;

@TaskDesc(name = "Looting items from a failed trap", priority = 50, blocking = true)
public class LootFailedTrapTask extends TrapTask {
    private static String[] lootStrings;
    private static int[] lootInts;
    
    private static boolean isNonZero(int value) {
        return value != 0;
    }
    
    static {
        initLootInts();
        initLootStrings();
    }
    
    private static boolean isNotNull(Object value) {
        return value != null;
    }
    
    @Inject
    public LootFailedTrapTask(TrapTracker manager, SquireHunterConfig config) {
        super(manager, config, TrapType.SALLIES);
    }
    
    private static void initLootStrings() {
        lootStrings = new String[lootInts[4]];
        lootStrings[lootInts[2]] = decryptString("", "");
    }
    
    private static String decryptString(String encrypted, String key) {
        try {
            MessageDigest digest = MessageDigest.getInstance("");
            byte[] keyHash = digest.digest(key.getBytes(StandardCharsets.UTF_8));
            SecretKeySpec keySpec = new SecretKeySpec(Arrays.copyOf(keyHash, lootInts[6]), "DES");
            Cipher cipher = Cipher.getInstance("DES");
            cipher.init(lootInts[1], keySpec);
            byte[] cipherText = Base64.getDecoder().decode(encrypted.getBytes(StandardCharsets.UTF_8));
            return new String(cipher.doFinal(cipherText), StandardCharsets.UTF_8);
        } catch (Exception ex) {
         ex.printStackTrace();
            return null;
        }
    }
    
    @Override
    public boolean doTask() {
            List<TileItem> surroundingItems = TileItems.getSurrounding(Players.getLocal().getWorldLocation(), lootInts[0], new int[] {lootInts[3], lootInts[5]});
        if (isNotNull(surroundingItems)) {
            if (!isNonZero(surroundingItems.isEmpty()? 1 : 0)) {
                    surroundingItems.stream().findFirst().ifPresent((item) -> {
                    item.interact(lootStrings[lootInts[2]]);
                });
                return lootInts[4] != 0;
            }
        }
        return lootInts[2] != 0;
    }
    
    private static void initLootInts() {
        lootInts = new int[7];
        // search radius
        lootInts[0] = 12;
        // cipher mode (decrypt)
        lootInts[1] = 2;
        lootInts[2] = '\u009c' ^ 156;
        // item ids to pick up
        lootInts[3] = 954;
        lootInts[4] = 85 >> 3 >> '\u0090' >>> 5 ^ 1;
        lootInts[5] = 303;
        // DES key length in bytes
        lootInts[6] = 8;
    }
}
