package ua.com.renritra.lib.gcm;

import android.content.Context;

import ua.com.evrivel.internal.acj;
import ua.com.evrivel.internal.pb;
import ua.com.evrivel.internal.yl;

/**
 * Builds a new Gcm on every get() from the token store, refreshed-flag store, context and
 * notification handler.
 */
public final class Gcm_Factory implements yl<Gcm> {
    private final acj<pb<String>> gcmTokenProvider;
    private final acj<pb<Boolean>> tokenRefreshedProvider;
    private final acj<Context> contextProvider;
    private final acj<NotificationHandler> notificationHandlerProvider;

    public Gcm_Factory(acj<pb<String>> gcmTokenProvider, acj<pb<Boolean>> tokenRefreshedProvider, acj<Context> contextProvider, acj<NotificationHandler> notificationHandlerProvider) {
        // Checked only when assertions are enabled; with them off, a null provider fails on get().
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
        // swapping the two pb providers would still compile only if their types matched, which
        // they do not here.
        return new Gcm(gcmTokenProvider.get(), tokenRefreshedProvider.get(), contextProvider.get(), notificationHandlerProvider.get());
    }

    public static yl<Gcm> create(acj<pb<String>> gcmTokenProvider, acj<pb<Boolean>> tokenRefreshedProvider, acj<Context> contextProvider, acj<NotificationHandler> notificationHandlerProvider) {
        return new Gcm_Factory(gcmTokenProvider, tokenRefreshedProvider, contextProvider, notificationHandlerProvider);
    }
}
