// Stand-in for the game client host: the client's colours.
package net.runelite.client.ui;

import java.awt.Color;

public final class ColorScheme {
    public static final Color BRAND_YELLOW = new Color(220, 138, 0);

    private ColorScheme() {
    }
}
