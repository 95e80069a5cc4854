// Stand-in for the game client host: draws its lines, the first text of each on the left and the second on the right.
package net.runelite.client.ui.overlay.components;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.FontMetrics;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.util.ArrayList;
import java.util.List;

import lombok.Getter;
import lombok.Setter;

@Setter
public class PanelComponent {
    @Getter
    private final List<LayoutableRenderableEntity> children = new ArrayList<>();
    @Getter
    private final List<String> drawn = new ArrayList<>();
    /**
     * Starts with no border, while RuneLite's own panel pads each side by a few pixels.
     */
    private Rectangle border = new Rectangle();
    private Dimension preferredSize = new Dimension(129, 0);

    public Dimension render(Graphics2D graphics) {
        FontMetrics metrics = graphics.getFontMetrics();
        // The height is just the border plus one font line for each child, with no gap between
        // children and no wrapping of long text, as RuneLite's panel does.
        Dimension size = new Dimension(preferredSize.width, border.y + border.height + children.size() * metrics.getHeight());
        graphics.setColor(new Color(0, 0, 0, 160));
        graphics.fillRect(0, 0, size.width, size.height);
        drawn.clear();
        int y = border.y;
        for (LayoutableRenderableEntity child : children) {
            y += metrics.getHeight();
            graphics.setColor(child.getColor());
            List<String> texts = child.getTexts();
            for (int i = 0; i < texts.size(); i++) {
                String text = texts.get(i);
                if (text != null) {
                    int x = i == 0 ? border.x : size.width - border.width - metrics.stringWidth(text);
                    graphics.drawString(text, x, y - metrics.getDescent());
                    drawn.add(text);
                }
            }
        }
        return size;
    }
}
