// Stand-in for the game client host: a panel line with a left and a right text.
package net.runelite.client.ui.overlay.components;

import java.awt.Color;
import java.util.Arrays;
import java.util.List;

import lombok.Builder;

@Builder
public class LineComponent implements LayoutableRenderableEntity {
    private final String left;
    private final String right;

    @Override
    public List<String> getTexts() {
        return Arrays.asList(left, right);
    }

    @Override
    public Color getColor() {
        return Color.WHITE;
    }
}
