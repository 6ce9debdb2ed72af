package app.analytics;

/**
 * Listener for pending, success and value events, each keyed by a string.
 */
public interface TypedListener<T> {
    void onPending(String str);

    void onSuccess(String str);

    void onValue(String str, T t);
}
