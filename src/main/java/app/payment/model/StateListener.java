package app.payment.model;

/**
 * Lifecycle callbacks, one for each start, stop, resume, pause and destroy event.
 */
public interface StateListener {
    void onStart();
    void onStop();
    void onResume();
    void onPause();
    void onDestroy();
}
