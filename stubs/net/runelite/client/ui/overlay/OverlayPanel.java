// Stand-in for the game client host: an overlay that draws its panel each frame, then empties it for the next.
package net.runelite.client.ui.overlay;

import java.awt.Dimension;
import java.awt.Graphics2D;
import java.util.List;

import lombok.Getter;
import lombok.Setter;
import net.runelite.client.ui.overlay.components.PanelComponent;

public abstract class OverlayPanel {
    protected final PanelComponent panelComponent = new PanelComponent();
    @Getter
    @Setter
    private OverlayPosition position;

    public Dimension render(Graphics2D graphics) {
        Dimension size = panelComponent.render(graphics);
        // Always clears; RuneLite lets clearChildren keep them.
        panelComponent.getChildren().clear();
        return size;
    }

    // The texts drawn in the last frame, in order.
    public List<String> getDrawn() {
        return panelComponent.getDrawn();
    }
}
