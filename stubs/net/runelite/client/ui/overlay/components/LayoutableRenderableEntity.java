// Stand-in for the game client host: one line of a panel, its texts from left to right.
package net.runelite.client.ui.overlay.components;

import java.awt.Color;
import java.util.List;

public interface LayoutableRenderableEntity {
    List<String> getTexts();

    Color getColor();
}
