package gg.normetro.client.plugins.fw;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

public class TaskManager {

    private final List<Task> tasks = new ArrayList<>();

    private String currentTask;

    /** Keeps the tasks highest priority first; equal priorities stay in the order they were added. */
    public void addTask(Task task) {
        tasks.add(task);
        tasks.sort(Comparator.comparingInt((Task t) -> describe(t).priority()).reversed());
    }

    /** Runs the tasks in order until one acts. */
    public void run() {
        currentTask = null;
        for (Task task : tasks) {
            if (task.run()) {
                currentTask = describe(task).name();
                return;
            }
        }
    }

    /** The name of the task that acted in the latest run, or null when none did. */
    public String getCurrentTask() {
        return currentTask;
    }

    private static TaskDesc describe(Task task) {
        return task.getClass().getAnnotation(TaskDesc.class);
    }
}
