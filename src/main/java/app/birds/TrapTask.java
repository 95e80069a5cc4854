/*
 * Base for trap tasks that share a tracker and config. run lets doTask act only when the
 * configured method is the same reference as this task's trap type, and otherwise returns false.
 */
package app.birds;

import gg.normetro.client.plugins.fw.Task;
import gg.normetro.hunter.SquireHunterConfig;

public abstract class TrapTask extends Task {
    private static int[] intConstants;

    static {
        initIntConstants();
    }

    private final TrapTracker manager;

    public TrapTracker getManager() {
        return manager;
    }

    private final SquireHunterConfig config;
    private TrapType trapType;

    public TrapTask(TrapTracker manager, SquireHunterConfig config, TrapType trapType) {
        this.manager = manager;
        this.config = config;
        this.trapType = trapType;
    }

    private static void initIntConstants() {
        intConstants = new int[1];
        // Computes 0x58 masked by its own complement, so the value is zero and run returns false
        // on a mismatch.
        intConstants[0] = (0xc1 ^ 0xa7 ^ (0xa9 ^ 0x97)) & (8 ^ 0x45 ^ (0x14 ^ 1) ^ -" ".length());
    }

    public SquireHunterConfig getConfig() {
        return config;
    }

    public boolean run() {
        if (isNotSame(config.method(), trapType)) {
            return intConstants[0] != 0;
        }
        return doTask();
    }

    private static boolean isNotSame(Object o1, Object o2) {
        return o1 != o2;
    }

    protected abstract boolean doTask();

}
