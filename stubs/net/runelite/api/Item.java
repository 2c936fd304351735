// Stand-in for the game client's API: an inventory item with its name and action slots.
package net.runelite.api;

import java.util.Arrays;
import java.util.List;

public class Item {

    /** The latest use of an item, as "name: action", recorded for the start and the tests. */
    public static String lastUse;

    private final String name;
    private final List<String> actions;

    /** The action slots may hold null, as the game's do. */
    public Item(String name, String... actions) {
        this.name = name;
        this.actions = Arrays.asList(actions);
    }

    public String getName() {
        return name;
    }

    public boolean hasAction(String... names) {
        return Arrays.stream(names).anyMatch(actions::contains);
    }

    public void interact(String action) {
        lastUse = name + ": " + action;
    }
}
