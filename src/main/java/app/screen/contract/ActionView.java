/*
 * Single no-argument callback contract, onAction, that returns nothing to the caller.
 */
package app.screen.contract;

public interface ActionView {

    void onAction();
}
