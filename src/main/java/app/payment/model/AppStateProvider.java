package app.payment.model;

/**
 * Whether the app is in the foreground, and who is told when it goes to or comes back from the
 * background.
 */
public interface AppStateProvider {

    interface Listener {
        void onForeground();

        void onBackground();
    }

    void addListener(Listener listener);

    boolean isInForeground();
}
