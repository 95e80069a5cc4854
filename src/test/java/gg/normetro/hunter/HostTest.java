package gg.normetro.hunter;

import app.birds.BirdSnareSpot;
import app.birds.TrapTracker;
import app.birds.TrapType;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.runelite.api.Client;
import net.runelite.api.Client.Request;
import net.runelite.api.Item;
import net.runelite.api.coords.WorldPoint;
import net.runelite.client.plugins.PluginManager;

// A fresh world and host for each test; the plug-in is loaded the way the host loads it.
abstract class HostTest {
    /**
     * JUnit makes a new instance for each test, so every test gets its own client and host.
     */
    protected final Client client = new Client();
    protected final PluginManager host = new PluginManager(client);
    protected SquireHunter plugin;

    protected void configure(String key, Object value) {
        host.getConfigManager().setConfiguration("squirehunter", key, value);
    }

    /**
     * The method is set before startPlugin, so the first tick already sees it.
     */
    protected void start(TrapType method) throws Exception {
        configure("method", method);
        plugin = host.startPlugin(SquireHunter.class);
    }

    // A bird-snaring world: the player on the configured spot with one snare.
    protected void startOnTheBirdSpot() throws Exception {
        client.getLocal().setWorldLocation(BirdSnareSpot.COPPER_LONGTAILS.getLocation());
        client.getInventory().add(new Item(10006, "Bird snare"));
        start(TrapType.BIRDS);
    }

    // Runs one tick and gives what the plug-in asked for in it.
    protected List<Request> tick() {
        // The log size is taken before the tick, so only this tick's requests are returned, copied
        // out of the sublist view.
        int seen = client.getLog().size();
        client.tick();
        return new ArrayList<>(client.getLog().subList(seen, client.getLog().size()));
    }

    // What a request acted on, leaving its action text out.
    protected static List<Object> target(Request request) {
        return target(request.what(), request.id(), request.tile());
    }

    protected static List<Object> target(String what, int id, WorldPoint tile) {
        return Arrays.asList(what, id, tile);
    }

    protected String currentTask() {
        return plugin.getManager().getCurrentTask();
    }

    protected TrapTracker tracker() throws Exception {
        // This reads the plug-in's private field by name, so renaming trapTracker breaks every
        // test that uses it.
        Field field = SquireHunter.class.getDeclaredField("trapTracker");
        field.setAccessible(true);
        return (TrapTracker) field.get(plugin);
    }

    // An entry of a class's own string table, read at run time.
    protected static String hidden(Class<?> type, String table, int index) throws Exception {
        // The field must be static and a String[], because it is read with a null owner and cast.
        Field field = type.getDeclaredField(table);
        field.setAccessible(true);
        return ((String[]) field.get(null))[index];
    }
}
