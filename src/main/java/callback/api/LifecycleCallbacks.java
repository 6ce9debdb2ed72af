/*
 * Declares a start and stop callback pair for listeners driven by a lifecycle.
 */
package callback.api;

public interface LifecycleCallbacks {
    void onStart();

    void onStop();
}
