// Stand-in for the game client's API: time formatting and the game-tick sleep (a tick is 600 ms).
package net.unethicalite.api.commons;

import java.time.Duration;

public class Time {

    public static String format(Duration duration) {
        return String.format("%02d:%02d:%02d", duration.toHours(), duration.toMinutesPart(), duration.toSecondsPart());
    }

    public static void sleepTicks(int ticks) {
        try {
            Thread.sleep(ticks * 600L);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }
}
