// Stand-in for the game client's API: the local player's combat state, set by the start and the tests.
package net.unethicalite.api.game;

public class Combat {

    public static double healthPercent = 100;

    public static double getHealthPercent() {
        return healthPercent;
    }
}
