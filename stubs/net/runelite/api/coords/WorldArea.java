// Stand-in for the game client's API: a rectangle of tiles on one plane of the game world.
package net.runelite.api.coords;

import net.runelite.api.Actor;

public record WorldArea(int x, int y, int width, int height, int plane) {

    public boolean contains(Actor actor) {
        WorldPoint p = actor.location;
        return p != null && p.plane() == plane
                && p.x() >= x && p.x() < x + width && p.y() >= y && p.y() < y + height;
    }
}
