// Stand-in for the game client's API: a player or NPC with its location, target and action slots.
package net.runelite.api;

import java.util.Arrays;
import java.util.List;

import net.runelite.api.coords.WorldPoint;

public class Actor {

    public WorldPoint location;
    public Actor interacting;
    private final List<String> actions;

    public Actor(String... actions) {
        this.actions = Arrays.asList(actions);
    }

    public Actor getInteracting() {
        return interacting;
    }

    public boolean hasAction(String... names) {
        return Arrays.stream(names).anyMatch(actions::contains);
    }
}
