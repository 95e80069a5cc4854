// Stand-in for the game client host: the item ids that the plug-in names.
package net.runelite.api;

public final class ItemID {
    public static final int GUAM_LEAF = 249;
    public static final int MARRENTILL = 251;
    public static final int TARROMIN = 253;
    public static final int HARRALANDER = 255;
    public static final int KNIFE = 946;
    public static final int SWAMP_TAR = 1939;
    public static final int MAHOGANY_LOGS = 6332;
    public static final int TEAK_LOGS = 6333;
    public static final int BOX_TRAP = 10008;

    private ItemID() {
    }
}
