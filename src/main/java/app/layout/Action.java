/*
 * Single-method callback that performs an action, taking and returning nothing.
 */
package app.layout;

public interface Action {
    void perform();
}
