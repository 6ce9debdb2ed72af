/*
 * Single no-argument callback contract, onClick, that returns nothing to the caller.
 */
package app.screen.contract;

public interface ClickView {

    void onClick();
}
