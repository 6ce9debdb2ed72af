/*
 * Dagger factory that builds a Gcm from a Preference of String for the token, a Preference of
 * Boolean for the refreshed flag, a context and a NotificationHandler. Each get reads all four
 * providers and creates a new Gcm. Whether two Gcm objects share the same preferences therefore
 * depends entirely on what the providers return.
 */
package ua.com.renritra.lib.gcm;

import android.content.Context;

import javax.inject.Provider;
import ua.com.evrivel.internal.Preference;
import dagger.internal.Factory;

public final class Gcm_Factory implements Factory<Gcm> {
    /**
     * The two Preference providers differ only in their value type: String holds the token and
     * Boolean holds the refreshed flag.
     */
    private final Provider<Preference<String>> gcmTokenProvider;
    private final Provider<Preference<Boolean>> tokenRefreshedProvider;
    private final Provider<Context> contextProvider;
    private final Provider<NotificationHandler> notificationHandlerProvider;

    public Gcm_Factory(Provider<Preference<String>> gcmTokenProvider, Provider<Preference<Boolean>> tokenRefreshedProvider, Provider<Context> contextProvider, Provider<NotificationHandler> notificationHandlerProvider) {
        // Checked only when assertions are enabled; otherwise a null provider shows up as a
        // NullPointerException inside get.
        assert gcmTokenProvider != null;
        this.gcmTokenProvider = gcmTokenProvider;
        assert tokenRefreshedProvider != null;
        this.tokenRefreshedProvider = tokenRefreshedProvider;
        assert contextProvider != null;
        this.contextProvider = contextProvider;
        assert notificationHandlerProvider != null;
        this.notificationHandlerProvider = notificationHandlerProvider;
    }

    @Override
    public Gcm get() {
        // Arguments go in constructor order: token store, refreshed flag, context, handler;
        // swapping the two Preference providers would still compile only if their types matched, which
        // they do not here.
        return new Gcm(gcmTokenProvider.get(), tokenRefreshedProvider.get(), contextProvider.get(), notificationHandlerProvider.get());
    }

    public static Factory<Gcm> create(Provider<Preference<String>> gcmTokenProvider, Provider<Preference<Boolean>> tokenRefreshedProvider, Provider<Context> contextProvider, Provider<NotificationHandler> notificationHandlerProvider) {
        return new Gcm_Factory(gcmTokenProvider, tokenRefreshedProvider, contextProvider, notificationHandlerProvider);
    }
}
