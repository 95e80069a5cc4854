// Stand-in for the game client host: the skills.
package net.runelite.api;

public enum Skill {
    /**
     * Only two skills here; RuneLite's Skill lists every skill.
     */
    HUNTER, WOODCUTTING
}
