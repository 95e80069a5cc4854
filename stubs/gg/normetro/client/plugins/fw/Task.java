// Stand-in for the game client host: a unit of the plug-in's routine; run() answers whether it acted.
package gg.normetro.client.plugins.fw;

public abstract class Task {
    int sleepTicks;

    public abstract boolean run();

    // The task manager skips the next ticks.
    protected void sleep(int ticks) {
        sleepTicks = ticks;
    }
}
