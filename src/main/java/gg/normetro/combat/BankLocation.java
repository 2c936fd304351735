/*
 * Selectable bank areas, each a rectangle of tiles; the walk-to-bank task walks to the configured
 * one's area.
 */
package gg.normetro.combat;

import net.runelite.api.coords.WorldArea;

public enum BankLocation {
    FALADOR_WEST(new WorldArea(2943, 3368, 5, 6, 0));

    private final WorldArea area;

    BankLocation(WorldArea area) {
        this.area = area;
    }

    public WorldArea getArea() {
        return area;
    }
}
