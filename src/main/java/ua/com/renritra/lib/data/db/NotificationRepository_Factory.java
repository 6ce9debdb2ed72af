/*
 * Creates NotificationRepository instances from a network-service provider and a Realm
 * storage-interactor provider for Notification. create wraps the two providers in a factory, and
 * the constructor keeps them. Each get() resolves both and passes them, network service first, to
 * a new repository.
 */
package ua.com.renritra.lib.data.db;

import javax.inject.Provider;
import dagger.internal.Factory;
import ua.com.renritra.lib.network.INetworkService;
import ua.com.renritra.lib.network.model_json.Notification;

public final class NotificationRepository_Factory implements Factory<NotificationRepository> {
    private final Provider<INetworkService> networkServiceProvider;
    private final Provider<RealmDbInteractor<Notification>> storageInteractorProvider;

    public NotificationRepository_Factory(Provider<INetworkService> networkServiceProvider, Provider<RealmDbInteractor<Notification>> storageInteractorProvider) {
        // The asserts are checked only when assertions are enabled, so otherwise a null provider
        // is detected only at get().
        assert networkServiceProvider != null;
        this.networkServiceProvider = networkServiceProvider;
        assert storageInteractorProvider != null;
        this.storageInteractorProvider = storageInteractorProvider;
    }

    @Override
    public NotificationRepository get() {
        return new NotificationRepository(networkServiceProvider.get(), storageInteractorProvider.get());
    }

    public static Factory<NotificationRepository> create(Provider<INetworkService> networkServiceProvider, Provider<RealmDbInteractor<Notification>> storageInteractorProvider) {
        return new NotificationRepository_Factory(networkServiceProvider, storageInteractorProvider);
    }
}
