package app.birds;

import gg.normetro.client.plugins.fw.TaskDesc;
import gg.normetro.hunter.SquireHunterConfig;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

import javax.inject.Inject;

import net.runelite.api.Item;
import net.runelite.api.TileObject;
import net.unethicalite.api.items.Inventory;
import net.unethicalite.api.movement.Movement;

@TaskDesc(name = "Setting up net trap", priority = 30, blocking = true)
public class SetupNetTrapTask extends TrapTask {
    private static String[] setupStrings;
    private static int[] setupInts;
    
    private static boolean isLessThan(int first, int second) {
        return first < second;
    }

    private static boolean isGreaterThan(int first, int second) {
        return first > second;
    }
    
    @Inject
    public SetupNetTrapTask(TrapTracker manager, SquireHunterConfig config) {
        super(manager, config, TrapType.SALLIES);
    }
    
    @Override
    public boolean doTask() {
            if (!isNonZero(this.getManager().canSetTrap()? 1 : 0) || isZero(Movement.shouldWalk()? 1 : 0)) {
            return setupInts[0] != 0;
        }

            if (!isNonZero(Inventory.contains(new int[] {setupInts[2]})? 1 : 0) || isZero(Inventory.contains(new int[] {setupInts[3]})? 1 : 0)) {
            return setupInts[0] != 0;
        }
        
        TileObject trapObject = this.getManager().findNearestTrapObject();
        if (!isNotNull(trapObject) || isPositive(compareFloats(trapObject.getWorldLocation().distanceToHypotenuse(this.getManager().getPlayerLocation()), 12.0F))) {
            return setupInts[0] != 0;
        }
        if (isZero(Movement.isRunEnabled()? 1 : 0)) {
            if (isGreaterThan(Movement.getRunEnergy(), setupInts[4])) {
                Movement.toggleRun();
            }
        }
        
            Item catchItem = Inventory.getFirst(inventoryItem -> {
            return inventoryItem.hasAction(new String[] {setupStrings[setupInts[1]]});
         });
        if (isNotNull(catchItem)) {
            this.getManager().releaseCatch();
         }

            trapObject.interact(setupStrings[setupInts[0]]);
        return setupInts[1] != 0;
    }
    
    private static void initSetupInts() {
        setupInts = new int[6];
        setupInts[0] = 0;
        setupInts[1] = 1;
        // required item ids
        setupInts[2] = 303;
        setupInts[3] = 954;
        // minimum run energy before enabling run
        setupInts[4] = 15;
        setupInts[5] = 2;
    }

    private static boolean isNonZero(int value) {
        return value != 0;
    }

    private static boolean isNotNull(Object value) {
        return value != null;
    }

    private static boolean isZero(int value) {
        return value == 0;
    }

    private static boolean isPositive(int value) {
        return value > 0;
    }

    static {
        initSetupInts();
        initSetupStrings();
    }
    
    private static String decryptString(String encoded, String key) {
        encoded = new String(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        StringBuilder builder = new StringBuilder();
        char[] keyChars = key.toCharArray();
        int keyIndex = setupInts[0];
        char[] chars = encoded.toCharArray();
        int length = chars.length;

        for(int i = setupInts[0]; isLessThan(i, length); ++i) {
            char c = chars[i];
            builder.append((char)(c ^ keyChars[keyIndex % keyChars.length]));
            ++keyIndex;
         }

        return String.valueOf(builder);
    }
    
    private static int compareFloats(float first, float second) {
        return first > second? 1 : (first == second? 0 : -1);
    }
    
    private static void initSetupStrings() {
        setupStrings = new String[setupInts[5]];
        setupStrings[setupInts[0]] = decryptString("", "");
        setupStrings[setupInts[1]] = decryptString("", "");
    }
}
