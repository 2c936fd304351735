// Stand-in for the game client's API: the players in the game world, here only the local one.
package net.unethicalite.api.entities;

import net.runelite.api.Actor;

public class Players {

    private static final Actor LOCAL = new Actor();

    public static Actor getLocal() {
        return LOCAL;
    }
}
