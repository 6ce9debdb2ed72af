/*
 * Extends the screen contract with start and stop lifecycle callbacks.
 */
package app.route.contract;

public interface ActionableScreen<N, D extends BaseScreen.ScreenState> extends BaseScreen<N, D> {
    void onStart();

    void onStop();
}
