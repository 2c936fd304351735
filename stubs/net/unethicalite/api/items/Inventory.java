// Stand-in for the game client's API: the local player's inventory of 28 slots, set by the start and the tests.
package net.unethicalite.api.items;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

import net.runelite.api.Item;

public class Inventory {

    public static final List<Item> items = new ArrayList<>();

    public static Item getFirst(Predicate<Item> filter) {
        return items.stream().filter(filter).findFirst().orElse(null);
    }

    public static boolean contains(Predicate<Item> filter) {
        return getFirst(filter) != null;
    }

    public static int getCount(String name) {
        return (int) items.stream().filter(item -> name.equals(item.getName())).count();
    }

    public static boolean isFull() {
        return items.size() >= 28;
    }

    public static boolean isEmpty() {
        return items.isEmpty();
    }
}
