// Stand-in for the game client's API: walking. It records where a walk was sent; the start moves the player.
package net.unethicalite.api.movement;

import net.runelite.api.coords.WorldArea;
import net.runelite.api.coords.WorldPoint;
import net.unethicalite.api.entities.Players;

public class Movement {

    /** Where the walk under way goes, or null. */
    public static WorldArea walk;

    public static boolean shouldWalk() {
        return walk == null || walk.contains(Players.getLocal());
    }

    public static void walkTo(WorldArea area) {
        walk = area;
    }

    public static void walkTo(WorldPoint point) {
        walkTo(new WorldArea(point.x(), point.y(), 1, 1, point.plane()));
    }
}
