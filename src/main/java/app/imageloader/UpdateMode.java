/*
 * Lists four update modes, NONE, ALL, AUTOMATIC and DATA. It attaches no behaviour to them.
 */
package app.imageloader;

public enum UpdateMode {
    NONE,
    ALL,
    AUTOMATIC,
    DATA
}
