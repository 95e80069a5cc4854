// Stand-in for the game client host: runs one pass of the tasks each tick, highest priority first.
package gg.normetro.client.plugins.fw;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import lombok.Getter;

public class TaskManager {
    private final List<Task> tasks = new ArrayList<>();
    private int ticksToSkip;
    @Getter
    private String currentTask;

    // Equal priorities keep the given order.
    public void setTasks(List<Task> given) {
        tasks.clear();
        tasks.addAll(given);
        tasks.sort(Comparator.comparingInt(task -> -describe(task).priority()));
    }

    public void tick() {
        if (ticksToSkip > 0) {
            ticksToSkip--;
            return;
        }
        for (Task task : tasks) {
            boolean acted = task.run();
            ticksToSkip = Math.max(ticksToSkip, task.sleepTicks);
            task.sleepTicks = 0;
            if (acted) {
                currentTask = describe(task).name();
                if (describe(task).blocking()) {
                    return;
                }
            }
        }
    }

    private static TaskDesc describe(Task task) {
        return task.getClass().getAnnotation(TaskDesc.class);
    }
}
