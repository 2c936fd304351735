// Stand-in for the game client's API: a tile of the game world.
package net.runelite.api.coords;

public record WorldPoint(int x, int y, int plane) {
}
