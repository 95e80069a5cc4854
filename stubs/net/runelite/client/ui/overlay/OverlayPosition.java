// Stand-in for the game client host: where an overlay sits on the screen.
package net.runelite.client.ui.overlay;

public enum OverlayPosition {
    /**
     * Only one position here; RuneLite offers several.
     */
    BOTTOM_LEFT
}
