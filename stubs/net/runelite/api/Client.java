// Stand-in for the game client host: the one world that every look-up reads, and the log of what the plug-in asked for.
package net.runelite.api;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

import lombok.Getter;
import lombok.Setter;
import net.runelite.api.coords.WorldPoint;
import net.runelite.api.events.GameObjectSpawned;
import net.runelite.api.events.GameTick;
import net.runelite.client.eventbus.EventBus;
import net.unethicalite.api.Interactable;

@Getter
@Setter
public class Client {
    // One thing the plug-in asked for: what, on which entity (id -1 and no name for none), where, with which action.
    public record Request(String what, int id, String name, WorldPoint tile, String action, Integer targetId) {
    }

    private final EventBus eventBus = new EventBus();
    private final Player local = new Player("Player", new WorldPoint(0, 0, 0));
    private final List<NPC> npcs = new ArrayList<>();
    private final List<GameObject> objects = new ArrayList<>();
    private final List<TileItem> groundItems = new ArrayList<>();
    private final List<Item> inventory = new ArrayList<>();
    private final Map<Skill, Integer> levels = new EnumMap<>(Skill.class);
    private final List<String> dialogOptions = new ArrayList<>();
    private final List<Request> log = new ArrayList<>();
    private int wildyLevel;
    private boolean allPkWorld;
    private boolean runEnabled;
    private int runEnergy = 100;
    private String dialogText;
    private boolean dialogContinue;
    private NPC hintArrowNpc;
    private WorldPoint baseTile = new WorldPoint(0, 0, 0);
    private WorldPoint destination;

    // An inventory item is acted on where the player stands.
    public void ask(String what, Interactable on, String action, Interactable target) {
        WorldPoint tile = on.getWorldLocation() == null ? local.getWorldLocation() : on.getWorldLocation();
        log.add(new Request(what, on.getId(), on.getName(), tile, action, target == null ? null : target.getId()));
    }

    public void ask(String what, WorldPoint tile, String action) {
        log.add(new Request(what, -1, null, tile, action, null));
    }

    public void spawn(GameObject object) {
        objects.add(object);
        eventBus.post(new GameObjectSpawned(object));
    }

    // A walk order takes the player onto its tile; then the tick reaches the subscribers.
    public void tick() {
        if (destination != null) {
            local.setWorldLocation(destination);
            destination = null;
        }
        eventBus.post(new GameTick());
    }
}
