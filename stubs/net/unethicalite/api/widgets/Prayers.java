// Stand-in for the game client's API: prayer points and the active prayers, set by the start and the tests.
package net.unethicalite.api.widgets;

import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public class Prayers {

    public static int points = 99;

    public static final Set<String> active = new LinkedHashSet<>();

    public static int getPoints() {
        return points;
    }

    public static List<String> getMeleePrayer() {
        return List.of("Piety");
    }

    public static List<String> getRangePrayers() {
        return List.of("Rigour");
    }

    public static List<String> getMagePrayers() {
        return List.of("Augury");
    }

    /** Switches on exactly the given prayers for this tick. */
    public static boolean flick(List<String> prayers) {
        active.clear();
        return active.addAll(prayers);
    }

    public static boolean anyActive() {
        return !active.isEmpty();
    }

    public static void disableAll() {
        active.clear();
    }
}
