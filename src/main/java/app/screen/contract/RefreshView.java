/*
 * Single no-argument refresh request that returns nothing to the caller.
 */
package app.screen.contract;

public interface RefreshView {

    void refresh();
}
