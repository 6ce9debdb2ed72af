/*
 * Single-method interface whose provide returns an int, so a lambda can implement it.
 */
package app.drivers.model;

public interface ValueProvider {
    int provide();
}
