package gg.normetro.hunter.overlay;

import com.google.inject.Inject;

import gg.normetro.client.plugins.fw.TaskManager;
import gg.normetro.hunter.SquireHunter;

import java.awt.Dimension;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.time.Duration;
import java.time.Instant;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import net.runelite.client.ui.ColorScheme;
import net.runelite.client.ui.overlay.OverlayPanel;
import net.runelite.client.ui.overlay.OverlayPosition;
import net.runelite.client.ui.overlay.components.LineComponent;
import net.runelite.client.ui.overlay.components.TitleComponent;
import net.unethicalite.api.commons.Time;

public class HunterInfoBox extends OverlayPanel {
    private final SquireHunter hunter;
    private final TaskManager taskManager;

    @Inject
    private HunterInfoBox(final SquireHunter hunter) {
        this.hunter = hunter;
        this.taskManager = hunter.getManager();

        setPosition(OverlayPosition.BOTTOM_LEFT);
    }

    @Override
    public Dimension render(Graphics2D graphics) {
        if (hunter.isPaintDisabled()) {
            return null;
        }
        Duration runtime = Duration.between(hunter.getStarted(), Instant.now());

        panelComponent.setBorder(new Rectangle(10, 10, 10, 10));
        panelComponent.getChildren().add(TitleComponent.builder().color(ColorScheme.BRAND_YELLOW).text(labels[0]).build());
        panelComponent.getChildren().add(LineComponent.builder().left(labels[1]).right(labels[2]).build());
        panelComponent.getChildren().add(LineComponent.builder().left(labels[3]).right(Time.format(runtime)).build());
        panelComponent.getChildren().add(LineComponent.builder().left(labels[4]).right(taskManager.getCurrentTask()).build());
        panelComponent.getChildren().add(LineComponent.builder().left(labels[5]).right(hunter.getExperienceEvents() + " (" + calculateHourlyRate(hunter.getExperienceEvents()) + "/hr)").build());
        panelComponent.setPreferredSize(new Dimension(258 + 20, 0));

        return super.render(graphics);
    }

    public long calculateHourlyRate(int count) {
        Duration runtime = Duration.between(hunter.getStarted(), Instant.now());

        if (!runtime.isZero()) {
            return (int) ((double) count * Duration.ofHours(1).toMillis() / runtime.toMillis());
        }

        return 0;
    }

    private static final String[] labels;
    private static String decrypt(String cipherText, String key) {
        try {
            SecretKeySpec secretKey = new SecretKeySpec(MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)), "");
            Cipher cipher = Cipher.getInstance("");
            cipher.init(2, secretKey);
            return new String(cipher.doFinal(Base64.getDecoder().decode(cipherText.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
    private static String decode3(String input, String key) {
        input = new String(Base64.getDecoder().decode(input.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        StringBuilder decrypted = new StringBuilder();
        char[] keyChars = key.toCharArray();
        int keyIndex = 0;
        for (char c : input.toCharArray()) {
            decrypted.append((char) (c ^ keyChars[keyIndex % keyChars.length]));
            keyIndex++;
        }
        return String.valueOf(decrypted);
    }
    static {
        labels = new String[6];
        labels[0] = decrypt("", "");
        labels[1] = decode3("", "");
        labels[2] = decrypt("", "");
        labels[3] = decrypt("", "");
        labels[4] = decrypt("", "");
        labels[5] = decode3("", "");
    }
}
