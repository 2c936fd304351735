package gg.normetro.client.plugins.fw;

import net.unethicalite.api.commons.Time;

public abstract class Task {

    /** Returns true when the task acted this loop, false to pass to the next task. */
    public abstract boolean run();

    protected void sleep(int ticks) {
        Time.sleepTicks(ticks);
    }
}
