/*
 * Holds one trap's location, its latest object id and its current state with the moment that state
 * was last timed. It turns that time into progress toward a one-minute reset delay.
 */
package app.birds;

import java.time.Duration;
import java.time.Instant;

import lombok.Getter;
import net.runelite.api.GameObject;
import net.runelite.api.coords.WorldPoint;

public class TrapRecord {
    private int objectId;
    @Getter
    private final WorldPoint location;

    public static final Duration RESET_DELAY = Duration.ofMinutes(1L);

    @Getter
    private TrapState state = TrapState.OPEN;

    @Getter
    private Instant stateSince = Instant.now();

    public void resetTimer() {
        stateSince = Instant.now();
    }

    /**
     * Changing state does not restart the timer; resetTimer must be called for the elapsed
     * fraction to count from the change.
     */
    public void setState(TrapState state) {
        this.state = state;
    }

    public void setObjectId(int objectId) {
        this.objectId = objectId;
    }

    public TrapRecord(GameObject obj) {
        objectId = obj.getId();
        location = obj.getWorldLocation();
    }

    /**
     * The ratio is linear and capped at 1.0: 30 seconds gives 30000 / 60000 = 0.5, and 90 seconds
     * gives 1.0.
     */
    public double getElapsedFraction() {
        Duration elapsed = Duration.between(stateSince, Instant.now());
        return elapsed.compareTo(RESET_DELAY) < 0
                ? (double) elapsed.toMillis() / RESET_DELAY.toMillis()
                : 1.0;
    }

    public int getObjectId() {
        return objectId;
    }
}
