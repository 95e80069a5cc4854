package app.birds;

import gg.normetro.hunter.SquireHunterConfig;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Base64;
import java.util.function.Predicate;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import net.runelite.api.NPC;
import net.runelite.api.TileObject;
import net.runelite.api.coords.WorldPoint;
import net.unethicalite.api.coords.RectangularArea;
import net.unethicalite.api.entities.NPCs;
import net.unethicalite.api.entities.Players;
import net.unethicalite.api.entities.TileObjects;

public abstract class PitfallTaskBase extends TrapTask {
    private static int[] intPool;
    private static String[] stringPool;

    /**
     * Finds the nearest trap object with the expected name that offers the expected action.
     *
     * @return nearest matching trap
     */
    protected TileObject findNearestTrap() {
        return TileObjects.getNearest(object -> {
            int value;
            if (isNonZero(stringPool[intPool[2]].equalsIgnoreCase(object.getName()) ? 1 : 0)) {
                String[] actions = new String[intPool[1]];
                actions[intPool[0]] = stringPool[intPool[3]];
                if (isNonZero(object.hasAction(actions) ? 1 : 0)) {
                    value = intPool[1];
                    "".length();
                    if (" ".length() < 0) {
                        return ((0x4e ^ 0x79) & ~(0xb6 ^ 0x81) & 1) != 0;
                    }
                    return (value & 1) != 0;
                }
            }
            value = intPool[0];
            return (value & 1) != 0;
        });
    }

    /**
     * Checks whether the given npc is within the configured area.
     *
     * @param npc npc
     * @return {@code true} if the given npc is within the area, or if no area is configured
     */
    private boolean isInTrapArea(NPC npc) {
        RectangularArea area = this.getAnimalConfig().getArea();

        if (isNull(area)) return intPool[1] != 0;

        return area.contains(npc.getWorldLocation());
    }

    /**
     * Finds the nearest matching npc that isn't interacting with anything.
     *
     * @return target npc
     */
    protected NPC findIdleNpc() {
        return findNearestNpc(npc -> {
            int value;
            if (isNull(npc.getInteracting())) {
                value = intPool[1];
                "".length();
                if ("   ".length() == " ".length()) {
                    return ((0x25 ^ 0x21) & ~(0x1c ^ 0x18) & 1) != 0;
                }
            } else {
                value = intPool[0];
            }
            return (value & 1) != 0;
        });
    }

    /**
     * Finds the nearest trap with the action, falling back to traps without it and then with it.
     *
     * @return nearest trap, or {@code null} if none is found
     */
    protected TileObject findAnyTrap() {
        TileObject trap = this.findNearestTrap();

        if (isNotNull(trap)) return trap;

        trap = this.findNearestTrapByAction(intPool[0] != 0);
        if (isNotNull(trap)) return trap;

        return this.findNearestTrapByAction(intPool[1] != 0);
    }

    /**
     * Finds the npc that is currently interacting with the player.
     *
     * @return npc currently interacting with the player, {@code null} otherwise.
     */
    protected NPC findNpcInteractingWithLocal() {
        return this.findNearestNpc(npc -> {
            int value;
            if (isSameObject(npc.getInteracting(), Players.getLocal())) {
                value = intPool[1];
                "".length();
                if (null != null) {
                    return ((0x63 ^ 0x6d ^ (9 ^ 0x5f)) & (39 + 187 - 222 + 200 ^ 100 + 18 - 66 + 96 ^ -" ".length()) & 1) != 0;
                }
            } else {
                value = intPool[0];
            }
            return (value & 1) != 0;
        });
    }

    /**
     * Finds the configured npc nearest to the trap (or to the player if there is no trap)
     * that lies in the configured area and matches the given predicate.
     *
     * @param predicate additional filter
     * @return target npc
     */
    protected NPC findNearestNpc(Predicate<NPC> predicate) {
        TileObject trap = findAnyTrap();

        WorldPoint center;
        if (isNull(trap)) {
            center = Players.getLocal().getWorldLocation();
            "".length();
            if ("  ".length() != "  ".length()) {
                return null;
            }
        } else {
            center = trap.getWorldLocation();
        }

        return NPCs.getNearest(center, predicate.and(npc -> {
            int value;
            if (isNonZero(getAnimalConfig().getNpcName().equalsIgnoreCase(npc.getName()) ? 1 : 0) && isNonZero(this.isInTrapArea(npc) ? 1 : 0)) {
                value = intPool[1];
                "".length();
                if (((0x1a ^ 0x1f) & ~(0x75 ^ 0x70)) != 0) {
                    return ((0xa0 ^ 0xa7) & ~(0x40 ^ 0x47) & 1) != 0;
                }
            } else {
                value = intPool[0];
            }
            return (value & 1) != 0;
        }));
    }

    protected HunterAnimal getAnimalConfig() {return getConfig().pitfallAnimal();}

    public PitfallTaskBase(TrapTracker manager, SquireHunterConfig config) {
        super(manager, config, TrapType.PITFALL);
    }

    private static boolean isEqual(int left, int right) {
        return left == right;
    }

    private static String decryptAesString(String encoded, String key) {
        try {
            SecretKeySpec secretKeySpec = new SecretKeySpec(MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)), "");
            Cipher cipher = Cipher.getInstance("");
            cipher.init(intPool[2], secretKeySpec);
            String decrypted = new String(cipher.doFinal(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
            return decrypted;
        }
        catch (Exception exception) {
            exception.printStackTrace();
            return null;
        }
    }

    private static boolean isNonZero(int value) {
        return value != 0;
    }

    private static boolean isNull(Object object) {
        return object == null;
    }

    private static boolean isNotNull(Object object) {
        return object != null;
    }

    private static void initIntPool() {
        PitfallTaskBase.intPool = new int[5];
        intPool[0] = (0xd ^ 0x6) & ~(0x9 ^ 0x2);
        intPool[1] = " ".length();
        intPool[2] = "  ".length();
        intPool[3] = "   ".length();
        intPool[4] = (127 + 0 - 115 + 124 ^ 52 + 43 - -17 + 28);
    }

    private static void initStringPool() {
        PitfallTaskBase.stringPool = new String[intPool[4]];
        stringPool[intPool[0]] = decryptAesString("", "");
        stringPool[intPool[1]] = PitfallTaskBase.decodeXorString("", "");
        stringPool[intPool[2]] = PitfallTaskBase.decodeXorString("", "");
        stringPool[intPool[3]] = decryptAesString("", "");
    }

    private static boolean isSameObject(Object left, Object right) {
        return left == right;
    }

    private static String decodeXorString(String encoded, String key) {
        encoded = new String(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        StringBuilder stringBuilder = new StringBuilder();
        char[] keyChars = key.toCharArray();
        int keyIndex = intPool[0];
        for (char c : encoded.toCharArray()) {
            char decodedChar = (char)(c ^ keyChars[keyIndex % keyChars.length]);
            stringBuilder.append(decodedChar);
            "".length();
            ++keyIndex;
            "".length();
            if (" ".length() <= 0) return null;
        }
        return String.valueOf(stringBuilder);
    }

    /**
     * Finds the nearest trap with or without the specified action.
     *
     * @param hasAction whether the trap has the action.
     * @return nearest trap matching the action state
     */
    protected TileObject findNearestTrapByAction(boolean hasAction) {
        return TileObjects.getNearest(object -> {
            int value;
            if (isNonZero(stringPool[intPool[0]].equalsIgnoreCase(object.getName()) ? 1 : 0)) {
                String[] actions = new String[intPool[1]];
                actions[intPool[0]] = stringPool[intPool[1]];
                if (isEqual(object.hasAction(actions) ? 1 : 0, hasAction ? 1 : 0)) {
                    value = intPool[1];
                    "".length();
                    if ("   ".length() < 0) {
                        return ((71 + 16 - -55 + 64 ^ 115 + 0 - 104 + 164) & (54 + 142 - 25 + 80 ^ 18 + 7 - -10 + 119 ^ -" ".length()) & 1) != 0;
                    }
                    return (value & 1) != 0;
                }
            }
            value = intPool[0];
            return (value & 1) != 0;
        });
    }

    static {
        PitfallTaskBase.initIntPool();
        PitfallTaskBase.initStringPool();
    }
}
