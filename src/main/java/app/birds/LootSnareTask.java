package app.birds;

import gg.normetro.client.plugins.fw.TaskDesc;
import gg.normetro.hunter.SquireHunterConfig;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Base64;
import java.util.List;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;
import javax.inject.Inject;

import net.runelite.api.TileItem;
import net.runelite.api.coords.WorldPoint;
import net.unethicalite.api.entities.Players;
import net.unethicalite.api.entities.TileItems;

@TaskDesc(name = "Looting bird snare", priority = 1)
public class LootSnareTask extends TrapTask {

	private static String decryptBlowfish(String encoded, String key) {
		try {
			SecretKeySpec keySpec = new SecretKeySpec(MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)), "Blowfish");
			Cipher cipher = Cipher.getInstance("Blowfish");
			cipher.init(INT_CONSTANTS_4[4], keySpec);
			return new String(cipher.doFinal(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}

	private static boolean isNonZero(int value) {
		return value != 0;
	}

	private static void initIntConstants4() {
		INT_CONSTANTS_4 = new int[5];
		INT_CONSTANTS_4[0] = "   ".length();
		INT_CONSTANTS_4[1] = " ".length();
		INT_CONSTANTS_4[2] = "   ".length() & ~"   ".length();
		INT_CONSTANTS_4[3] = ~20640 & 30646;
		INT_CONSTANTS_4[4] = "  ".length();
	}

	private static boolean isNotNull(Object value) {
		return value != null;
	}

	@Inject
	public LootSnareTask(TrapTracker manager, SquireHunterConfig config) {
		super(manager, config, TrapType.BIRDS);
	}

	@Override
	public boolean doTask() {
		WorldPoint playerLocation = Players.getLocal().getWorldLocation();
		List<TileItem> items = TileItems.getSurrounding(playerLocation, INT_CONSTANTS_4[0],
				INT_CONSTANTS_4[3]);

		if (isNotNull(items) && !isNonZero(items.isEmpty() ? INT_CONSTANTS_4[1] : INT_CONSTANTS_4[2])) {
			if (isNonZero(Players.getLocal().isAnimating() ? INT_CONSTANTS_4[1] : INT_CONSTANTS_4[2])) {
				return (0 & INT_CONSTANTS_4[2]) != 0;
			} else {
				items.stream().findFirst()
						.ifPresent(item -> item.interact(STR_CONSTANTS_4[INT_CONSTANTS_4[2]]));
				return INT_CONSTANTS_4[1] != 0;
			}
		} else {
			return (0 & INT_CONSTANTS_4[2]) != 0;
		}
	}

	private static void initStringConstants() {
		STR_CONSTANTS_4 = new String[INT_CONSTANTS_4[1]];
		STR_CONSTANTS_4[INT_CONSTANTS_4[2]] = decryptBlowfish(
				"", "");
	}

	private static String[] STR_CONSTANTS_4;

	private static int[] INT_CONSTANTS_4;

	static {
		initIntConstants4();
		initStringConstants();
	}
}
