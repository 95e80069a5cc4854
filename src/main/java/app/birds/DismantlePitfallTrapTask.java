package app.birds;

import gg.normetro.client.plugins.fw.TaskDesc;
import gg.normetro.hunter.SquireHunterConfig;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

import javax.inject.Inject;

import net.runelite.api.TileObject;
import net.unethicalite.api.items.Inventory;

@TaskDesc(name = "Dismantling Pitfall Trap", priority = 30, blocking = true)
public class DismantlePitfallTrapTask extends PitfallTaskBase {
    private static String[] dismantleStrings;
    private static int[] dismantleInts;
    
    private static boolean isNotNull(Object value) {
        return value != null;
    }
    
    private static void initDismantleStrings() {
        dismantleStrings = new String[dismantleInts[0]];
        dismantleStrings[dismantleInts[1]] = decryptString("", "");
    }
    
    private static boolean isZero(int value) {
        return value == 0;
    }
    
    @Override
    protected boolean doTask() {
            if (isZero(Inventory.contains(new int[] {dismantleInts[2]})? 1 : 0)) {
            return dismantleInts[1] != 0;
        }
        
        if (isNotNull(this.findNearestTrapByAction(dismantleInts[1] != 0))) {
            if (isZero(Inventory.contains(new int[] {dismantleInts[2]})? 1 : 0)) {
                this.sleep(dismantleInts[3]);
                return dismantleInts[1] != 0;
            }
        }
        
        TileObject trapObject = this.findNearestTrapByAction(dismantleInts[0] != 0);
        if (isNull(trapObject)) {
            return dismantleInts[1] != 0;
        }

            trapObject.interact(dismantleStrings[dismantleInts[1]]);
        return dismantleInts[0] != 0;
    }
    
    private static boolean isLessThan(int first, int second) {
        return first < second;
    }
    
    private static String decryptString(String encoded, String key) {
        encoded = new String(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        StringBuilder builder = new StringBuilder();
        char[] keyChars = key.toCharArray();
        int keyIndex = dismantleInts[1];
        char[] chars = encoded.toCharArray();
        int length = chars.length;

        for(int i = dismantleInts[1]; isLessThan(i, length); ++i) {
            char c = chars[i];
            builder.append((char)(c ^ keyChars[keyIndex % keyChars.length]));
            ++keyIndex;
         }

        return String.valueOf(builder);
    }
    
    private static boolean isNull(Object value) {
        return value == null;
    }
    
    private static void initDismantleInts() {
        dismantleInts = new int[4];
        dismantleInts[0] = 1;
        dismantleInts[1] = 0;
        // required item id
        dismantleInts[2] = 1511;
        // sleep duration
        dismantleInts[3] = 4;
    }
    
    @Inject
    public DismantlePitfallTrapTask(TrapTracker manager, SquireHunterConfig config) {
        super(manager, config);
    }
    
    static {
        initDismantleInts();
        initDismantleStrings();
    }
}
