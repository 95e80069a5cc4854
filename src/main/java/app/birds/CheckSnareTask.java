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

@TaskDesc(name = "Checking Snare", priority = 1)
public class CheckSnareTask extends TrapTask {
	@Inject
	public CheckSnareTask(TrapTracker manager, SquireHunterConfig config) {
		super(manager, config, TrapType.BIRDS);
	}

	// Decodes Base64 text and XORs it with the repeating key
	private static String xorDecode(String s, String k) {
		s = new String(Base64.getDecoder().decode(s.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
		final StringBuilder sb = new StringBuilder();
		final char[] ck = k.toCharArray();
		int j = 0;
		for (final char c : s.toCharArray()) {
			sb.append((char) (c ^ ck[j % ck.length]));
			j++;
		}
		return String.valueOf(sb);
	}

	@Override
	public boolean doTask() {
		Map<WorldPoint, TrapRecord> traps = getManager().getTraps();

		if (isZero(traps.isEmpty() ? INT_CONSTANTS_1[1] : INT_CONSTANTS_1[0])
				&& isZero(Players.getLocal().isAnimating() ? INT_CONSTANTS_1[1] : INT_CONSTANTS_1[0])
				&& !isNonZero(Players.getLocal().isMoving() ? INT_CONSTANTS_1[1] : INT_CONSTANTS_1[0])) {
			Iterator<WorldPoint> iterator = traps.keySet().iterator();
			TrapRecord fullTrap = null;
			while (isNonZero(iterator.hasNext() ? INT_CONSTANTS_1[1] : INT_CONSTANTS_1[0])) {
				TrapRecord record = traps.get(iterator.next());
				if (sameReference(record.getState(), TrapState.FULL)) {
					fullTrap = record;
				}
			}

			if (isNull(fullTrap)) {
				return (0 & INT_CONSTANTS_1[0]) != 0;
			} else {
				TileObject trap = TileObjects.getNearest(object -> {
					int matches;
					if (intNotEquals(object.getId(), INT_CONSTANTS_1[2])
							&& intNotEquals(object.getId(), INT_CONSTANTS_1[3])
							&& !intEquals(object.getId(), INT_CONSTANTS_1[4])) {
						matches = INT_CONSTANTS_1[0];
					} else {
						matches = INT_CONSTANTS_1[1];
					}
					return (matches & 1) != 0;
				});
				if (isNull(trap)) {
					return (0 & INT_CONSTANTS_1[0]) != 0;
				} else {
					trap.interact(STR_CONSTANTS_1[INT_CONSTANTS_1[0]]);
					return INT_CONSTANTS_1[1] != 0;
				}
			}
		} else {
			return (0 & INT_CONSTANTS_1[0]) != 0;
		}
	}

	private static void initStringConstants() {
		STR_CONSTANTS_1 = new String[INT_CONSTANTS_1[1]];
		STR_CONSTANTS_1[INT_CONSTANTS_1[0]] = xorDecode(
				"", "");
	}

	private static int[] INT_CONSTANTS_1;
	private static String[] STR_CONSTANTS_1;

	private static void initIntConstants() {
		INT_CONSTANTS_1 = new int[5];
		INT_CONSTANTS_1[0] = (11 ^ 'E') & ~(5 ^ 75);
		INT_CONSTANTS_1[1] = " ".length();
		INT_CONSTANTS_1[2] = ~7033 & 16381;
		INT_CONSTANTS_1[3] = -(~22920 & 23499) & (~18432 & 28383);
		INT_CONSTANTS_1[4] = ~6740 & 16119;
	}

	private static boolean intNotEquals(int first, int second) {
		return first != second;
	}

	private static boolean isNonZero(int value) {
		return value != 0;
	}

	private static boolean sameReference(Object first, Object second) {
		return first == second;
	}

	private static boolean intEquals(int first, int second) {
		return first == second;
	}

	private static boolean isNull(Object value) {
		return value == null;
	}

	private static boolean isZero(int value) {
		return value == 0;
	}

	static {
		initIntConstants();
		initStringConstants();
	}
}
