// Stand-in for the game client host: an entity of the world that offers actions; acting on it is logged.
package net.unethicalite.api;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import lombok.Getter;
import lombok.Setter;
import net.runelite.api.coords.WorldPoint;
import net.unethicalite.client.Static;

@Getter
public abstract class Interactable {
    private final int id;
    private final String name;
    private final List<String> actions;
    @Setter
    private WorldPoint worldLocation;

    protected Interactable(int id, String name, WorldPoint worldLocation, String... actions) {
        this.id = id;
        this.name = name;
        this.worldLocation = worldLocation;
        this.actions = new ArrayList<>(Arrays.asList(actions));
    }

    public boolean hasAction(String... names) {
        return Arrays.stream(names).anyMatch(actions::contains);
    }

    public void interact(String action) {
        Static.getClient().ask("interact", this, action, null);
    }
}
