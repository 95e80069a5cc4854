/*
 * Hunting methods chosen by the config's method key; in the tests these give snares, box traps,
 * net traps and kebbits.
 */
package app.birds;

public enum TrapType {
    BIRDS,
    CHINS,
    SALLIES,
    FALCONRY,
    PITFALL
}
