// Stand-in for the game client host: the open dialog, and answers to it (logged).
package net.unethicalite.api.widgets;

import java.util.function.Predicate;

import net.runelite.api.Client;
import net.runelite.api.coords.WorldPoint;
import net.unethicalite.client.Static;

/**
 * Reads dialog state from the client in Static and sends continue or option choices through its
 * ask method.
 */
public final class Dialog {
    private Dialog() {
    }

    public static String getText() {
        return Static.getClient().getDialogText();
    }

    public static boolean canContinue() {
        return Static.getClient().isDialogContinue();
    }

    public static boolean isViewingOptions() {
        return !Static.getClient().getDialogOptions().isEmpty();
    }

    public static void continueSpace() {
        Static.getClient().ask("continue", (WorldPoint) null, null);
    }

    public static boolean chooseOption(Predicate<String> predicate) {
        Client client = Static.getClient();
        String option = client.getDialogOptions().stream().filter(predicate).findFirst().orElse(null);
        if (option != null) {
            client.ask("choose", (WorldPoint) null, option);
        }
        return option != null;
    }
}
