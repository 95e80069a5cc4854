// Stand-in for the game client host: a player or NPC, with its animation, movement and target.
package net.runelite.api;

import lombok.Getter;
import lombok.Setter;
import net.runelite.api.coords.WorldPoint;
import net.unethicalite.api.Interactable;

@Getter
@Setter
public abstract class Actor extends Interactable implements Locatable {
    private int animation = -1;
    private int animationFrame;
    private boolean moving;
    private Actor interacting;

    protected Actor(int id, String name, WorldPoint worldLocation, String... actions) {
        super(id, name, worldLocation, actions);
    }

    public boolean isAnimating() {
        return animation != -1;
    }
}
