package app.birds;

import gg.normetro.client.plugins.fw.TaskDesc;
import gg.normetro.hunter.SquireHunterConfig;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;
import javax.inject.Inject;

import net.unethicalite.api.items.Inventory;

@TaskDesc(name = "Dropping Items", priority = 1)
public class DropItemsTask extends TrapTask {

	private static String decryptDes(String encoded, String key) {
		try {
			SecretKeySpec keySpec = new SecretKeySpec(
					Arrays.copyOf(MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)),
							INT_CONSTANTS_3[6]),
					"DES");
			Cipher cipher = Cipher.getInstance("DES");
			cipher.init(INT_CONSTANTS_3[4], keySpec);
			return new String(cipher.doFinal(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8))),
					StandardCharsets.UTF_8);
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}

	// Decodes Base64 text and XORs it with the repeating key
	private static String xorDecode(String encoded, String key) {
		encoded = new String(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
		StringBuilder sb = new StringBuilder();
		char[] keyChars = key.toCharArray();
		int keyIndex = INT_CONSTANTS_3[1];
		char[] chars;
		int length = (chars = encoded.toCharArray()).length;

		for (int i = INT_CONSTANTS_3[1]; intLessThan(i, length); ++i) {
			char c = chars[i];
			sb.append((char) (c ^ keyChars[keyIndex % keyChars.length]));
			"".length();
			++keyIndex;
			"".length();
			if (((105 ^ 120) & ~(32 ^ 49)) != 0) {
				return null;
			}
		}

		return String.valueOf(sb);
	}

	private static boolean isNonZero(int value) {
		return value != 0;
	}

	@Override
	protected boolean doTask() {
		if (isNonZero(Inventory.contains(INT_CONSTANTS_3[2]) ? INT_CONSTANTS_3[0] : INT_CONSTANTS_3[1])) {
			Inventory.getFirst(INT_CONSTANTS_3[2]).interact(STR_CONSTANTS_3[INT_CONSTANTS_3[1]]);
			return INT_CONSTANTS_3[0] != 0;
		} else if (isNonZero(Inventory
				.contains(INT_CONSTANTS_3[3]) ? INT_CONSTANTS_3[0] : INT_CONSTANTS_3[1])) {
			if (isNonZero(getConfig().buryBones() ? INT_CONSTANTS_3[0] : INT_CONSTANTS_3[1])) {
				Inventory.getFirst(INT_CONSTANTS_3[3])
						.interact(STR_CONSTANTS_3[INT_CONSTANTS_3[0]]);
				"".length();
				if (null != null) {
					return (0 & (INT_CONSTANTS_3[0] | INT_CONSTANTS_3[3] | INT_CONSTANTS_3[1])) != 0;
				}
			} else {
				Inventory.getFirst(INT_CONSTANTS_3[3])
						.interact(STR_CONSTANTS_3[INT_CONSTANTS_3[4]]);
			}

			return INT_CONSTANTS_3[0] != 0;
		} else {
			return (0 & INT_CONSTANTS_3[1]) != 0;
		}
	}

	private static boolean intLessThan(int first, int second) {
		return first < second;
	}

	@Inject
	public DropItemsTask(TrapTracker manager, SquireHunterConfig config) {
		super(manager, config, TrapType.BIRDS);
	}

	private static void initStringConstants() {
		STR_CONSTANTS_3 = new String[INT_CONSTANTS_3[5]];
		STR_CONSTANTS_3[INT_CONSTANTS_3[1]] = decryptDes(
				"", "");
		STR_CONSTANTS_3[INT_CONSTANTS_3[0]] = decryptDes("",
				"");
		STR_CONSTANTS_3[INT_CONSTANTS_3[4]] = xorDecode("",
				"");
	}

	private static String[] STR_CONSTANTS_3;
	private static int[] INT_CONSTANTS_3;

	private static void initIntConstants3() {
		INT_CONSTANTS_3 = new int[7];
		INT_CONSTANTS_3[0] = " ".length();
		INT_CONSTANTS_3[1] = (104 ^ 112) & ~(105 ^ 113);
		INT_CONSTANTS_3[2] = -(~11340 & 15437) & (~2304 & 16378);
		INT_CONSTANTS_3[3] = ~17873 & 18399;
		INT_CONSTANTS_3[4] = "  ".length();
		INT_CONSTANTS_3[5] = "   ".length();
		INT_CONSTANTS_3[6] = (93 + 5 + 5 + 47) ^ (111 + 108 - 74 + 13);
	}

	static {
		initIntConstants3();
		initStringConstants();
	}
}
