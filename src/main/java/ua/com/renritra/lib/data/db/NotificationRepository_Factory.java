package ua.com.renritra.lib.data.db;

import ua.com.evrivel.internal.acj;
import ua.com.evrivel.internal.yl;
import ua.com.renritra.lib.network.INetworkService;
import ua.com.renritra.lib.network.model_json.Notification;

/**
 * Creates a NotificationRepository per get() call from the network and storage providers.
 */
public final class NotificationRepository_Factory implements yl<NotificationRepository> {
    private final acj<INetworkService> networkServiceProvider;
    private final acj<RealmDbInteractor<Notification>> storageInteractorProvider;

    /**
     * Asserts are skipped when assertions are disabled, so null providers are not rejected here in
     * that case.
     */
    public NotificationRepository_Factory(acj<INetworkService> networkServiceProvider, acj<RealmDbInteractor<Notification>> storageInteractorProvider) {
        assert networkServiceProvider != null;
        this.networkServiceProvider = networkServiceProvider;
        assert storageInteractorProvider != null;
        this.storageInteractorProvider = storageInteractorProvider;
    }

    @Override
    public NotificationRepository get() {
        return new NotificationRepository(networkServiceProvider.get(), storageInteractorProvider.get());
    }

    public static yl<NotificationRepository> create(acj<INetworkService> networkServiceProvider, acj<RealmDbInteractor<Notification>> storageInteractorProvider) {
        return new NotificationRepository_Factory(networkServiceProvider, storageInteractorProvider);
    }
}
