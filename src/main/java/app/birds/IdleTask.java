/*
 * Declares an idling task whose run always returns false, because its one constant is 0x0b masked
 * by its own complement, which is zero.
 */
package app.birds;

import gg.normetro.client.plugins.fw.Task;
import gg.normetro.client.plugins.fw.TaskDesc;

@TaskDesc(name = "Idling")
public class IdleTask extends Task {
    private static int[] intConstants;

    static {
        initIntConstants();
    }

    private static void initIntConstants() {
        intConstants = new int[1];
        intConstants[0] = (0x99 ^ 0x92) & ~(0xb9 ^ 0xb2);
    }

    @Override
    public boolean run() {
        return intConstants[0] != 0;
    }
}
