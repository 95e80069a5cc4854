/*
 * Keeps a map of the player's own hunter traps, keyed by world tile, and answers queries for a
 * caller that decides where to lay or check traps. onGameObjectSpawned adds a record only when
 * certain object ids appear on the tile the player stood on at the previous tick, and it moves
 * tracked records to TRANSITION, EMPTY or FULL. onGameTick prunes records, then saves the player's
 * position for the next round of spawn events. canSetTrap, canCheckTrap and the find methods read
 * the map together with the inventory and the scene. The static initializer fills the constants
 * table before the string table, because decryption reads constants[13], [16] and [17].
 */
package app.birds;

import gg.normetro.hunter.SquireHunter;
import gg.normetro.hunter.SquireHunterConfig;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.time.Instant;
import java.util.Arrays;
import java.util.Base64;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicLong;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;
import javax.inject.Inject;
import javax.inject.Singleton;

import net.runelite.api.GameObject;
import net.runelite.api.Item;
import net.runelite.api.Skill;
import net.runelite.api.TileObject;
import net.runelite.api.coords.Angle;
import net.runelite.api.coords.Direction;
import net.runelite.api.coords.WorldPoint;
import net.runelite.api.events.GameObjectSpawned;
import net.runelite.api.events.GameTick;
import net.runelite.client.eventbus.Subscribe;
import net.unethicalite.api.entities.Players;
import net.unethicalite.api.entities.TileObjects;
import net.unethicalite.api.game.Game;
import net.unethicalite.api.game.Skills;
import net.unethicalite.api.game.Worlds;
import net.unethicalite.api.items.Inventory;
import net.unethicalite.api.scene.Tiles;

@Singleton
public class TrapTracker {
    /**
     * Filled once by initConstants. Entry 0 is -1, entry 1 is 0, entry 2 is 1 (used as false and
     * true), entry 16 is 2 and entry 17 is 3.
     */
    private static int[] constants;
    /**
     * Starts at epoch zero, so any real change recorded later is newer. It is set to now whenever
     * a trap is added or turns EMPTY or FULL.
     */
    private Instant lastChangeTime;
    private final SquireHunter hunter;
    private final SquireHunterConfig config;
    
    /**
     * The player's tile as of the end of the last onGameTick. It stays null until the first tick,
     * and while it is null spawn events cannot add traps.
     */
    private WorldPoint playerLocation;
    /**
     * Keyed by the tile a trap occupies. A new trap on an already tracked tile replaces the old
     * record because put overwrites it.
     */
    private final Map<WorldPoint, TrapRecord> traps = new HashMap<>();
    /**
     * Starts at 4 and rises by one per game tick. It is handed out through getTickCounter.
     */
    private final AtomicLong tickCounter = new AtomicLong(4L);
    
    /**
     * Three entries: 0 is the action checked by canCheckTrap, 1 is the action releaseCatch uses, 2
     * is the action that picks the items to release. Each holds null if its decryption failed.
     */
    private static String[] stringTable;
    
    
    
    private static boolean isNonZero(final int n) {
		return n != 0;
	}
    
    
    
    
    // One trap per 20 Hunter levels plus one, and one more in the Wilderness outside all-PK worlds
    private int getMaxTraps() {
        // Integer division drops the remainder. At Hunter 59 this gives 59/20 + 1 = 3, or 4 inside
        // the Wilderness on a world that is not all-PK.
        int maxSetTraps = Skills.getLevel(Skill.HUNTER) / TrapTracker.constants[14] + TrapTracker.constants[2];
        if(isPositive(Game.getWildyLevel()) && isZero(Worlds.getCurrentWorld().isAllPkWorld() ? 1 : 0)) {
            ++maxSetTraps;
        }
        return maxSetTraps;
    }
    
    public Instant getLastChangeTime() {
        return this.lastChangeTime;
    }
    
    
    
    private static boolean notEquals(final int a, final int b) {
		return a != b;
	}
    
    
    /**
     * True only when fewer traps are tracked than getMaxTraps allows and the inventory holds the
     * items the configured method needs. A method other than BIRDS, CHINS or SALLIES leaves
     * hasTrapItems at 0, so it always gets false.
     */
    public boolean canSetTrap() {
        final TrapType method = this.config.method();
        int hasTrapItems = TrapTracker.constants[1];
        // isSame compares references, which is enough for enum constants.
        if (isSame(method, TrapType.BIRDS)) {
            hasTrapItems = (Inventory.contains(new int[]{TrapTracker.constants[8]}) ? 1 : 0);
        }
        if (isSame(method, TrapType.CHINS)) {
            hasTrapItems = (Inventory.contains(new int[]{TrapTracker.constants[9]}) ? 1 : 0);
        }
        if (isSame(method, TrapType.SALLIES)) {
            int hasBothItems;
            // SALLIES needs both items, constants[10] and constants[11]. Having only one of them
            // counts as having none.
            if (isNonZero(Inventory.contains(new int[]{TrapTracker.constants[10]}) ? 1 : 0) && isNonZero(Inventory.contains(new int[]{TrapTracker.constants[11]}) ? 1 : 0)) {
                hasBothItems = TrapTracker.constants[2];
                "".length();
                if (-(106 + 149 - 221 + 148 ^ 6 + 119 - 2 + 10) >= 0) {
                    return ((0xA7 ^ 0xA8) & ~(0xCA ^ 0xC9)) != 0x0;
                }
            }
            else {
                hasBothItems = TrapTracker.constants[1];
            }
            hasTrapItems = hasBothItems;
        }
        int canSet;
        // Example: at a limit of 3 with 3 traps tracked, 3 > 3 fails and the result is false even
        // with the items present.
        if (greaterThan(this.getMaxTraps(), this.traps.size()) && isNonZero(hasTrapItems)) {
            canSet = TrapTracker.constants[2];
            "".length();
            if (((0x3A ^ 0x94 ^ (0x1C ^ 0x46)) & (0xAC ^ 0x9E ^ (0xC5 ^ 0xB8) ^ -" ".length())) == 0x0) {
                return ((0x1 ^ 0x3C) & ~(0x69 ^ 0x72)) != 0x0;
            }
        }
        else {
            canSet = TrapTracker.constants[1];
        }
        return canSet != 0;
    }
    
    @Inject
    public TrapTracker(final SquireHunter hunter, final SquireHunterConfig config) {
        // Epoch zero stands for "never changed" until the first spawn event updates it.
        this.lastChangeTime = Instant.ofEpochMilli(0L);
        this.hunter = hunter;
        this.config = config;
    }
    
    private static boolean greaterThan(final int a, final int b) {
		return a > b;
	}
    
    
    private static boolean isNonPositive(final int n) {
		return n <= 0;
	}
    
    private static void initConstants() {
        (TrapTracker.constants = new int[19])[0] = -" ".length();
        TrapTracker.constants[1] = 0;
        TrapTracker.constants[2] = " ".length();
        TrapTracker.constants[3] = 8732;
        TrapTracker.constants[4] = 8990;
        TrapTracker.constants[5] = 9000;
        TrapTracker.constants[6] = 9341;
        TrapTracker.constants[7] = 50721;
        TrapTracker.constants[8] = 10006;
        TrapTracker.constants[9] = 10008;
        TrapTracker.constants[10] = 303;
        TrapTracker.constants[11] = 954;
        TrapTracker.constants[12] = 12;
        TrapTracker.constants[13] = 8;
        TrapTracker.constants[14] = 20;
        TrapTracker.constants[15] = 5;
        TrapTracker.constants[16] = "  ".length();
        TrapTracker.constants[17] = "   ".length();
        TrapTracker.constants[18] = 4;
    }
    
    private static void initStrings() {
        (TrapTracker.stringTable = new String[TrapTracker.constants[17]])[TrapTracker.constants[1]] = decryptDes("Li1SOWZqgPZvmnpR2XLLKg==", "wAJaX");
        TrapTracker.stringTable[TrapTracker.constants[2]] = decryptBlowfish("m7Vn6xv49ck=", "estXO");
        TrapTracker.stringTable[TrapTracker.constants[16]] = decryptDes("ZaoBT372dkc=", "Lftkb");
    }
    
    static {
        initConstants();
        initStrings();
    }
    
    /**
     * Hashes s2 with MD5 and uses all 16 bytes as the Blowfish key. It decrypts the Base64-decoded
     * s in mode constants[16], which is 2, the value of Cipher.DECRYPT_MODE. On any exception it
     * prints the stack trace and returns null.
     */
    private static String decryptBlowfish(final String s, final String s2) {
        try {
            final SecretKeySpec key = new SecretKeySpec(MessageDigest.getInstance("MD5").digest(s2.getBytes(StandardCharsets.UTF_8)), "Blowfish");
            final Cipher instance = Cipher.getInstance("Blowfish");
            instance.init(TrapTracker.constants[16], key);
            return new String(instance.doFinal(Base64.getDecoder().decode(s.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        }
        catch (Exception cause) {
            cause.printStackTrace();
            return null;
        }
    }
    
    /**
     * Considers only tracked traps within maxDistance tiles of the point, inclusive. Returns the closest, or
     * null when none is in range or nothing is tracked.
     */
    public TrapRecord findNearestTrap(final WorldPoint worldPoint, final int maxDistance) {
        // Filters by inclusive distance and then takes the minimum by the same distance, so each
        // record's distance is computed twice.
        return this.traps.values().stream().filter(trapRecord -> {
            int inRange;
            if (lessOrEqual(trapRecord.getLocation().distanceTo(worldPoint), maxDistance)) {
                inRange = TrapTracker.constants[2];
                "".length();
                if (((0x76 ^ 0x68) & ~(0x21 ^ 0x35)) <= -" ".length()) {
                    return ((0x67 ^ 0x39) & ~(0x30 ^ 0x1E)) != 0x0;
                }
            }
            else {
                inRange = TrapTracker.constants[1];
            }
            return inRange != 0;
        }).min(Comparator.comparing(trapRecord2 -> trapRecord2.getLocation().distanceTo(worldPoint))).orElse(null);
    }
    
    /**
     * Returns false whenever canSetTrap is false. Otherwise it needs both items, constants[10] and
     * constants[11], in the inventory.
     */
    public boolean canCheckTrap() {
        final List<TileObject> trapObjects = this.getTrapObjects();
        if (isZero(this.canSetTrap() ? 1 : 0)) {
            return TrapTracker.constants[1] != 0;
        }
        if (isNonZero(Inventory.contains(new int[]{TrapTracker.constants[11]}) ? 1 : 0) && !isZero(Inventory.contains(new int[]{TrapTracker.constants[10]}) ? 1 : 0)) {
            // Only the first trap object within 12 tiles of the player, in the order
            // getTrapObjects returns them, decides the result: true if it offers the action in
            // stringTable[0]. Objects farther away are skipped, and none in range gives false.
            for (final TileObject tileObject : trapObjects) {
                if (!greaterThan(tileObject.distanceTo(Players.getLocal()), TrapTracker.constants[12])) {
                    return tileObject.hasAction(new String[]{TrapTracker.stringTable[TrapTracker.constants[1]]});
                }
                "".length();
                if (null != null) {
                    return ((1 + 110 - 95 + 105 ^ 17 + 152 - 151 + 153) & (88 + 125 - 17 + 23 ^ 59 + 153 - 138 + 144 ^ -" ".length())) != 0x0;
                }
            }
            return TrapTracker.constants[1] != 0;
        }
        return TrapTracker.constants[1] != 0;
    }
    
    private static boolean isPositive(final int n) {
		return n > 0;
	}
    
    
    private static boolean isNotNull(final Object o) {
		return o != null;
	}
    
    private static boolean lessOrEqual(final int a, final int b) {
		return a <= b;
	}
    
    
    private static boolean isSame(final Object o, final Object o2) {
		return o == o2;
	}
    
    // Forgets traps that timed out, whose tile is empty, or whose tile holds one of the trap objects
    @Subscribe
    public void onGameTick(final GameTick gameTick) {
        // Goes through set(get() + 1) rather than incrementAndGet.
        this.tickCounter.set(this.tickCounter.get() + 1L);
        final Iterator<Map.Entry<WorldPoint, TrapRecord>> iterator = this.traps.entrySet().iterator();
        // A record is stale once its state is older than twice TrapRecord.RESET_DELAY.
        final Instant minus = Instant.now().minus(TrapRecord.RESET_DELAY.multipliedBy(2L));
        while (isNonZero(iterator.hasNext() ? 1 : 0)) {
            final Map.Entry<WorldPoint, TrapRecord> entry = iterator.next();
            final TrapRecord trapRecord = entry.getValue();
            final WorldPoint worldPoint = entry.getKey();
            if (isNonZero(trapRecord.getStateSince().isBefore(minus) ? 1 : 0)) {
                // Removing through the iterator is what allows entries to be dropped while the map
                // is being walked.
                iterator.remove();
                "".length();
                if ((146 + 102 - 81 + 24 ^ 4 + 112 + 26 + 42) == 0x0) {
                    throw null;
                }
                continue;
            }
            else {
                // Reads what the scene currently shows on the trap's tile. Null slots in the
                // returned array are skipped.
                final GameObject[] gameObjects = Tiles.getAt(worldPoint).getGameObjects();
                int tileHasObject = TrapTracker.constants[1];
                int tileHasTrapObject = TrapTracker.constants[1];
                final int length = gameObjects.length;
                int i = TrapTracker.constants[1];
                while (lessThan(i, length)) {
                    final GameObject gameObject = gameObjects[i];
                    if (isNotNull(gameObject)) {
                        tileHasObject = TrapTracker.constants[2];
                        if (!notEquals(gameObject.getId(), TrapTracker.constants[3]) || !notEquals(gameObject.getId(), TrapTracker.constants[4]) || !notEquals(gameObject.getId(), TrapTracker.constants[5]) || !notEquals(gameObject.getId(), TrapTracker.constants[6]) || isEqual(gameObject.getId(), TrapTracker.constants[7])) {
                            tileHasTrapObject = TrapTracker.constants[2];
                        }
                    }
                    ++i;
                    "".length();
                    if (-"  ".length() > "  ".length()) {
                        throw null;
                    }
                    continue;
                }
                // A record survives only when the tile holds at least one object and none of the
                // five ids in constants[3] to constants[7]. An empty tile, or one holding any of
                // those ids, removes it.
                if (isNonZero(tileHasObject) && !isNonZero(tileHasTrapObject)) {
                    continue;
                }
                iterator.remove();
            }
            "".length();
            if ((0x29 ^ 0x50 ^ (0x28 ^ 0x5B)) < "   ".length()) {
                return;
            }
        }
        // Saved after pruning, so the next tick's spawn events are compared with where the player
        // stood at this tick.
        this.playerLocation = Players.getLocal().getWorldLocation();
    }
    
    
    
    
    
    private static boolean isZero(final int n) {
		return n == 0;
	}
    
    /**
     * The DES key is the first 8 bytes (constants[13]) of the MD5 hash of s2. Decryption otherwise
     * works as in decryptBlowfish, and any exception again yields null.
     */
    private static String decryptDes(final String s, final String s2) {
        try {
            final SecretKeySpec secretKeySpec = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("MD5").digest(s2.getBytes(StandardCharsets.UTF_8)), TrapTracker.constants[13]), "DES");
            final Cipher instance = Cipher.getInstance("DES");
            instance.init(TrapTracker.constants[16], secretKeySpec);
            return new String(instance.doFinal(Base64.getDecoder().decode(s.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        }
        catch (Exception cause) {
            cause.printStackTrace();
            return null;
        }
    }
    
    public WorldPoint getPlayerLocation() {
        return this.playerLocation;
    }
    
    /**
     * Asks the spot for getMaxTraps() candidate tiles and drops those already in the map. It
     * returns the one nearest the player's live location, not the stored playerLocation, or null
     * when every candidate is taken.
     */
    public WorldPoint findNearestUnmarkedTile(final BirdSnareSpot birdSnareSpot) {
        return birdSnareSpot.getTiles(this.getMaxTraps()).stream().filter(worldPoint -> {
            int unmarked;
            if (isZero(this.traps.containsKey(worldPoint) ? 1 : 0)) {
                unmarked = TrapTracker.constants[2];
                "".length();
                if (" ".length() >= "   ".length()) {
                    return ((0x18 ^ 0x7A) & ~(0xB3 ^ 0xF7)) != 0x0;
                }
            }
            else {
                unmarked = TrapTracker.constants[1];
            }
            return unmarked != 0;
        }).min(Comparator.comparing(worldPoint2 -> worldPoint2.distanceTo(Players.getLocal().getWorldLocation()))).orElse(null);
    }
    
    public TileObject findNearestTrapObject() {
        // The same five ids that onGameTick treats as grounds for removing a record.
        return TileObjects.getNearest(new int[]{TrapTracker.constants[3], TrapTracker.constants[4], TrapTracker.constants[5], TrapTracker.constants[6], TrapTracker.constants[7]});
    }
    
    public List<TileObject> getTrapObjects() {
        return TileObjects.getAll(new int[]{TrapTracker.constants[3], TrapTracker.constants[4], TrapTracker.constants[5], TrapTracker.constants[6], TrapTracker.constants[7]});
    }
    
    /**
     * Removes the entry keyed by the record's own location. A record stored under a shifted tile
     * by onGameObjectSpawned is only removed if its location matches that key.
     */
    public void removeTrap(final TrapRecord trapRecord) {
        this.traps.remove(trapRecord.getLocation());
        "".length();
    }
    
    private static boolean lessThan(final int a, final int b) {
		return a < b;
	}
    
    public AtomicLong getTickCounter() {
        return this.tickCounter;
    }
    
    private static boolean isEqual(final int a, final int b) {
		return a == b;
	}
    
    /**
     * Works the same way as findNearestUnmarkedTile, but takes its candidate tiles from an
     * AreaRegion.
     */
    public WorldPoint findNearestUnmarkedSquare(final AreaRegion areaRegion) {
        return areaRegion.getTiles(this.getMaxTraps()).stream().filter(worldPoint -> {
            int unmarked;
            if (isZero(this.traps.containsKey(worldPoint) ? 1 : 0)) {
                unmarked = TrapTracker.constants[2];
                "".length();
                if ("  ".length() != "  ".length()) {
                    throw null;
                }
            }
            else {
                unmarked = TrapTracker.constants[1];
            }
            return unmarked != 0;
        }).min(Comparator.comparing(worldPoint2 -> worldPoint2.distanceTo(Players.getLocal().getWorldLocation()))).orElse(null);
    }
    
    // Uses matching inventory items, at most nine; true if at least one was used
    public boolean releaseCatch() {
        int usesLeft = TrapTracker.constants[13];
        // Picks items offering the action in stringTable[2] and uses each with the action in
        // stringTable[1].
        final Iterator<Item> iterator = Inventory.getAll(item -> {
            final String s = TrapTracker.stringTable[TrapTracker.constants[16]];
            return item.hasAction(s::equals);
        }).iterator();
        while (isNonZero(iterator.hasNext() ? 1 : 0)) {
            iterator.next().interact(TrapTracker.stringTable[TrapTracker.constants[2]]);
            // The post-decrement tests the old value, so the check is 8, 7, ... 0 across nine
            // items. At the ninth it returns true at once without looking further.
            if (isNonPositive(usesLeft--)) {
                return TrapTracker.constants[2] != 0;
            }
            "".length();
            if (" ".length() != " ".length()) {
                return TrapTracker.constants[1] != 0;
            }
        }
        final int usedAny;
        // usesLeft starts at 8 and drops once per item used, so any value below 8 means at least one item
        // was used.
        if (lessThan(usesLeft, TrapTracker.constants[13])) {
            usedAny = TrapTracker.constants[2];
            "".length();
            if (((0x11 ^ 0xAA) & ~(0x9E ^ 0x87) & -" ".length()) == "  ".length()) {
                throw null;
            }
        }
        else {
            usedAny = TrapTracker.constants[1];
        }
        return usedAny != 0;
    }
    
    
    @Subscribe
    public void onGameObjectSpawned(final GameObjectSpawned gameObjectSpawned) {
        final GameObject gameObject = gameObjectSpawned.getGameObject();
        final WorldPoint worldLocation = gameObject.getWorldLocation();
        // Looked up by the spawned object's own tile, so state changes reach only traps keyed at
        // that exact tile.
        final TrapRecord trapRecord = this.traps.get(worldLocation);
        final int id = gameObject.getId();
        switch (id) {
            case 2025:
            case 2026:
            case 2028:
            case 2029:
            case 8972:
            case 8974:
            case 8985:
            case 8987:
            case 8993:
            case 8997:
            case 9003:
            case 9005:
            case 9346:
            case 9347:
            case 9349:
            case 9374:
            case 9376:
            case 9378:
            case 9381:
            case 9386:
            case 9387:
            case 9388:
            case 9390:
            case 9391:
            case 9392:
            case 9393:
            case 9394:
            case 9396:
            case 9397:
            case 19218:
            case 19225:
            case 19851:
            case 20128:
            case 20129:
            case 20130:
            case 20131:
            case 50719: {
                if (!isNotNull(trapRecord)) {
                    break;
                }
                // Objects in this group only relabel a tracked trap. They never add one and never
                // touch lastChangeTime or the timer.
                trapRecord.setState(TrapState.TRANSITION);
                break;
            }
            case 8731:
            case 8992:
            case 9002:
            case 9343:
            case 50723: {
                // A trap counts as the player's own only when it appears on the player's stored
                // tile. Its key is then moved one tile by orientation: SOUTH gives dy(-1), WEST
                // gives dx(-1), and any other direction keeps the spawn tile.
                if (isNotNull(this.playerLocation) && isZero(worldLocation.distanceTo(this.playerLocation))) {
                    final Direction nearestDirection = new Angle(gameObject.getOrientation()).getNearestDirection();
                    WorldPoint worldPoint = worldLocation;
                    switch (nearestDirection) {
                        case SOUTH: {
                            worldPoint = worldLocation.dy(TrapTracker.constants[0]);
                            "".length();
                            if (null != null) {
                                return;
                            }
                            break;
                        }
                        case WEST: {
                            worldPoint = worldLocation.dx(TrapTracker.constants[0]);
                            break;
                        }
                    }
                    this.traps.put(worldPoint, new TrapRecord(gameObject));
                    "".length();
                    this.lastChangeTime = Instant.now();
                    "".length();
                    if ("   ".length() < 0) {
                        return;
                    }
                    break;
                }
                break;
            }
            case 9344:
            case 9385:
            case 19224: {
                if (!isNotNull(trapRecord)) {
                    break;
                }
                // Marking a trap EMPTY also restarts its timer, so it will not go stale in
                // onGameTick until twice RESET_DELAY has passed again.
                trapRecord.setState(TrapState.EMPTY);
                trapRecord.resetTimer();
                this.lastChangeTime = Instant.now();
                "".length();
                if (null != null) {
                    return;
                }
                break;
            }
            case 9380:
            case 9345: {
                // These ids are keyed at their own tile with no orientation shift, and only when
                // they appear on the player's stored tile.
                if (isNotNull(this.playerLocation) && isZero(worldLocation.distanceTo(this.playerLocation))) {
                    this.traps.put(worldLocation, new TrapRecord(gameObject));
                    "".length();
                    this.lastChangeTime = Instant.now();
                    "".length();
                    if ((102 + 18 - 15 + 63 ^ 141 + 60 - 141 + 76) < 0) {
                        return;
                    }
                    break;
                }
                break;
            }
            case 50717:
            case 20651:
            case 20650:
            case 20649:
            case 20648:
            case 19226:
            case 9384:
            case 9383:
            case 9382:
            case 9379:
            case 9377:
            case 9375:
            case 9373:
            case 9348:
            case 9004:
            case 8996:
            case 8986:
            case 8734:
            case 721: {
                if (isNotNull(trapRecord)) {
                    // A FULL trap likewise gets a fresh timer and updates lastChangeTime, so the
                    // caller can tell that something changed.
                    trapRecord.setState(TrapState.FULL);
                    trapRecord.resetTimer();
                    this.lastChangeTime = Instant.now();
                    "".length();
                    if (((142 + 50 - 106 + 83 ^ 118 + 5 - 39 + 73) & (0x8A ^ 0xC8 ^ "   ".length() ^ -" ".length())) < -" ".length()) {
                        return;
                    }
                    break;
                }
                break;
            }
        }
    }
    
    
    /**
     * Returns the live map itself, so a caller that changes it changes what this tracker sees.
     */
    public Map<WorldPoint, TrapRecord> getTraps() {
        return this.traps;
    }
}
