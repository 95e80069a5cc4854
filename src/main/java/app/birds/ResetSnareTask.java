package app.birds;

import gg.normetro.client.plugins.fw.TaskDesc;
import gg.normetro.hunter.SquireHunterConfig;

import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.Iterator;
import java.util.Map;

import javax.inject.Inject;

import net.runelite.api.TileObject;
import net.runelite.api.coords.WorldPoint;
import net.unethicalite.api.entities.Players;
import net.unethicalite.api.entities.TileObjects;

@TaskDesc(name = "Resetting bird snare", priority = 15, blocking = true)
public class ResetSnareTask extends TrapTask {
	@Inject
	public ResetSnareTask(TrapTracker manager, SquireHunterConfig config) {
		super(manager, config, TrapType.BIRDS);
	}

	@Override
	public boolean doTask() {
		Map<WorldPoint, TrapRecord> traps = getManager().getTraps();

		if (isZero(traps.isEmpty() ? INT_CONSTANTS_2[1] : INT_CONSTANTS_2[0])
				&& isZero(Players.getLocal().isAnimating() ? INT_CONSTANTS_2[1] : INT_CONSTANTS_2[0])
				&& !isNonZero(Players.getLocal().isMoving() ? INT_CONSTANTS_2[1] : INT_CONSTANTS_2[0])) {
			Iterator<WorldPoint> iterator = traps.keySet().iterator();
			TrapRecord emptyTrap = null;
			while (isNonZero(iterator.hasNext() ? INT_CONSTANTS_2[1] : INT_CONSTANTS_2[0])) {
				TrapRecord record = traps.get(iterator.next());
				if (sameReference(record.getState(), TrapState.EMPTY)) {
					emptyTrap = record;
				}
			}

			if (isNull(emptyTrap)) {
				return (0 & INT_CONSTANTS_2[0]) != 0;
			} else {
				TileObject trap = TileObjects.getNearest(INT_CONSTANTS_2[0] | INT_CONSTANTS_2[2]);
				if (isNull(trap)) {
					return (0 & INT_CONSTANTS_2[0]) != 0;
				} else {
					trap.interact(STR_CONSTANTS_2[INT_CONSTANTS_2[0]]);
					return INT_CONSTANTS_2[1] != 0;
				}
			}
		} else {
			return (0 & INT_CONSTANTS_2[0]) != 0;
		}
	}

	private static boolean isNull(Object value) {
		return value == null;
	}

	private static boolean intLessThan(int first, int second) {
		return first < second;
	}

	private static boolean sameReference(Object first, Object second) {
		return first == second;
	}

	private static boolean isZero(int value) {
		return value == 0;
	}

	// Decodes Base64 text and XORs it with the repeating key
	private static String xorDecode(String encoded, String key) {
		encoded = new String(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
		StringBuilder sb = new StringBuilder();
		char[] keyChars = key.toCharArray();
		int keyIndex = INT_CONSTANTS_2[0];
		char[] chars;
		int length = (chars = encoded.toCharArray()).length;

		for (int i = INT_CONSTANTS_2[0]; intLessThan(i, length); ++i) {
			char c = chars[i];
			sb.append((char) (c ^ keyChars[keyIndex % keyChars.length]));
			"".length();
			++keyIndex;
			"".length();
			if ("   ".length() < 0) {
				return null;
			}
		}

		return String.valueOf(sb);
	}

	private static int[] INT_CONSTANTS_2;
	private static String[] STR_CONSTANTS_2;

	private static boolean isNonZero(int value) {
		return value != 0;
	}

	private static void initStringConstants() {
		STR_CONSTANTS_2 = new String[INT_CONSTANTS_2[1]];
		STR_CONSTANTS_2[INT_CONSTANTS_2[0]] = xorDecode("",
				"");
	}

	private static void initIntConstants2() {
		INT_CONSTANTS_2 = new int[3];
		INT_CONSTANTS_2[0] = (34 ^ 53) & ~(164 ^ 179);
		INT_CONSTANTS_2[1] = " ".length();
		INT_CONSTANTS_2[2] = -(~129 & 19141) & (~4380 & 32735);
	}

	static {
		initIntConstants2();
		initStringConstants();
	}
}
