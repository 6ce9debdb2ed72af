/*
 * Single-method check that takes no arguments and returns a boolean.
 */
package app.layout;

public interface Condition {
    boolean check();
}
