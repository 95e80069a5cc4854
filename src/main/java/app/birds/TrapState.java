/*
 * Stages of a tracked trap; the tests expect a newly set trap to be OPEN and a caught one FULL.
 */
package app.birds;

public enum TrapState {
    OPEN,
    TRANSITION,
    EMPTY,
    FULL
}
