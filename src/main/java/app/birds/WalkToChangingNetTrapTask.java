package app.birds;

import gg.normetro.client.plugins.fw.TaskDesc;
import gg.normetro.hunter.SquireHunterConfig;

import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.Iterator;
import java.util.Map;

import javax.inject.Inject;

import net.runelite.api.TileObject;
import net.runelite.api.coords.LocalPoint;
import net.runelite.api.coords.WorldPoint;
import net.unethicalite.api.entities.TileObjects;
import net.unethicalite.api.movement.Movement;

@TaskDesc(name = "Walking to net trap that is changing", priority = -1)
public class WalkToChangingNetTrapTask extends TrapTask {
    private static String[] walkLookupStrings;
    private static int[] walkLookupInts;
    
    private static boolean isLessThan(int first, int second) {
        return first < second;
    }
    
    private static boolean isZero(int value) {
        return value == 0;
    }
    
    static {
        initWalkInts();
        initWalkStrings();
    }
    
    private static String decryptString(String encoded, String key) {
        encoded = new String(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        StringBuilder builder = new StringBuilder();
        char[] keyChars = key.toCharArray();
        int keyIndex = walkLookupInts[0];
        char[] chars = encoded.toCharArray();
        int length = chars.length;

        for(int i = walkLookupInts[0]; isLessThan(i, length); ++i) {
            char c = chars[i];
            builder.append((char)(c ^ keyChars[keyIndex % keyChars.length]));
            ++keyIndex;
         }

        return String.valueOf(builder);
    }
    
    @Override
    public boolean doTask() {
        Map<WorldPoint, TrapRecord> traps = this.getManager().getTraps();
        if (isNonZero(traps.isEmpty()? 1 : 0)) {
            return walkLookupInts[0] != 0;
        }
        if (isZero(Movement.shouldWalk()? 1 : 0)) {
            return walkLookupInts[0] != 0;
        }
        
        TrapRecord changingTrap = null;
        Iterator<WorldPoint> iterator = traps.keySet().iterator();
        while (isNonZero(iterator.hasNext() ? 1 : 0)) {
            TrapRecord trap = traps.get(iterator.next());
            if (isSame(trap.getState(), TrapState.TRANSITION)) {
                changingTrap = trap;
               continue;
            }
            if (isSame(trap.getState(), TrapState.FULL)) {
                return walkLookupInts[0] != 0;
            }
         }
        if (isNull(changingTrap)) {
            return walkLookupInts[0] != 0;
        }
        
        TileObject nearest = TileObjects.getNearest(changingTrap.getLocation(), (object) -> {
            return object.getName().toLowerCase().contains(walkLookupStrings[walkLookupInts[0]]);
         });
        if (isNull(nearest)) {
            return walkLookupInts[0] != 0;
        }

            LocalPoint localLocation = nearest.getLocalLocation();
        Movement.setDestination(localLocation.getSceneX(), localLocation.getSceneY());
        return walkLookupInts[1] != 0;
    }

    private static boolean isSame(Object first, Object second) {
        return first == second;
    }
    
    private static boolean isNonZero(int value) {
        return value != 0;
    }
    
    private static boolean isNull(Object value) {
        return value == null;
    }
    
    private static void initWalkInts() {
        walkLookupInts = new int[2];
        walkLookupInts[0] = 0;
        walkLookupInts[1] = 1;
    }
    
    @Inject
    public WalkToChangingNetTrapTask(TrapTracker manager, SquireHunterConfig config) {
        super(manager, config, TrapType.SALLIES);
    }
    
    private static void initWalkStrings() {
        walkLookupStrings = new String[walkLookupInts[1]];
        walkLookupStrings[walkLookupInts[0]] = decryptString("", "");
    }
}
