// Stand-in for the game client host: an item in the inventory.
package net.runelite.api;

import java.util.function.Predicate;

import net.unethicalite.api.Interactable;
import net.unethicalite.client.Static;

public class Item extends Interactable {
    public Item(int id, String name, String... actions) {
        super(id, name, null, actions);
    }

    public boolean hasAction(Predicate<String> predicate) {
        return getActions().stream().anyMatch(predicate);
    }

    public void useOn(Item target) {
        Static.getClient().ask("use-on", this, null, target);
    }
}
