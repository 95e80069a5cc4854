// Stand-in for the game client host: the plug-in framework; it creates the plug-in's tasks and runs them each tick.
package gg.normetro.client.plugins;

import com.google.inject.Inject;
import com.google.inject.Injector;

import gg.normetro.client.plugins.fw.Task;
import gg.normetro.client.plugins.fw.TaskDesc;
import gg.normetro.client.plugins.fw.TaskManager;

import java.time.Instant;
import java.util.ArrayList;
import java.util.List;

import lombok.Getter;
import net.runelite.api.events.GameTick;
import net.runelite.client.eventbus.EventBus;
import net.runelite.client.eventbus.Subscribe;
import net.runelite.client.plugins.Plugin;

public abstract class SquirePlugin extends Plugin {
    @Getter
    private final TaskManager manager = new TaskManager();
    @Getter
    private Instant started;
    private final List<Task> tasks = new ArrayList<>();

    @Inject
    private Injector injector;

    @Inject
    private EventBus eventBus;

    @Override
    protected void startUp() {
        started = Instant.now();
        tasks.clear();
        for (Class<?> type : tasks()) {
            Task task = (Task) injector.getInstance(type);
            tasks.add(task);
            if (type.getAnnotation(TaskDesc.class).register()) {
                eventBus.register(task);
            }
        }
        manager.setTasks(tasks);
        onStart();
    }

    @Override
    protected void shutDown() {
        onStop();
        tasks.forEach(eventBus::unregister);
    }

    @Subscribe
    public void onGameTick(GameTick tick) {
        manager.tick();
    }

    public boolean isPaintDisabled() {
        return false;
    }

    protected abstract void onStart();

    protected abstract void onStop();

    protected abstract Class<?>[] tasks();
}
