// Stand-in for the game client host: a panel's title line.
package net.runelite.client.ui.overlay.components;

import java.awt.Color;
import java.util.Collections;
import java.util.List;

import lombok.Builder;
import lombok.Getter;

@Builder
public class TitleComponent implements LayoutableRenderableEntity {
    private final String text;
    @Getter
    @Builder.Default
    private final Color color = Color.WHITE;

    @Override
    public List<String> getTexts() {
        return Collections.singletonList(text);
    }
}
