/*
 * Selectable dragon spots, each one tile; the walk goes to a 1-by-1 area on the configured spot's
 * tile.
 */
package gg.normetro.combat;

import net.runelite.api.coords.WorldPoint;

public enum DragonLocation {
    TAVERLEY_DUNGEON(new WorldPoint(2904, 9803, 0));

    private final WorldPoint destination;

    DragonLocation(WorldPoint destination) {
        this.destination = destination;
    }

    public WorldPoint getDestination() {
        return destination;
    }
}
