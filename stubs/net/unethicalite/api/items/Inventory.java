// Stand-in for the game client host: look-ups of the inventory, and dropping from it (logged).
package net.unethicalite.api.items;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.Predicate;
import java.util.stream.Collectors;

import net.runelite.api.Item;
import net.unethicalite.client.Static;

public final class Inventory {
    private Inventory() {
    }

    public static boolean contains(int... ids) {
        return getFirst(ids) != null;
    }

    public static Item getFirst(int... ids) {
        return getFirst(item -> Arrays.stream(ids).anyMatch(id -> id == item.getId()));
    }

    public static Item getFirst(String... names) {
        return getFirst(item -> Arrays.asList(names).contains(item.getName()));
    }

    public static Item getFirst(Predicate<Item> predicate) {
        return Static.getClient().getInventory().stream().filter(predicate).findFirst().orElse(null);
    }

    public static List<Item> getAll(String... names) {
        return getAll(item -> Arrays.asList(names).contains(item.getName()));
    }

    public static List<Item> getAll(Predicate<Item> predicate) {
        return Static.getClient().getInventory().stream().filter(predicate).collect(Collectors.toCollection(ArrayList::new));
    }

    public static void interact(Predicate<Item> predicate, String action) {
        Item item = getFirst(predicate);
        if (item != null) {
            item.interact(action);
        }
    }

    public static void dropAll(Predicate<Item> predicate) {
        getAll(predicate).forEach(item -> Static.getClient().ask("drop", item, null, null));
    }
}
