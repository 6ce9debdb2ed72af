/*
 * Builds HistoryOrderRepository instances on demand from six injected providers: two preferences
 * (a Boolean and a Long), a Realm storage interactor for Order, the network service, a cache
 * validator and a String. The constructor only stores the providers, so nothing is resolved until
 * get() is called. get() then pulls one value from each provider in the repository constructor's
 * argument order. Callers obtain the factory through create and call get as often as they need a
 * repository.
 */
package ua.com.renritra.lib.data.db;

import javax.inject.Provider;
import ua.com.evrivel.internal.Preference;
import dagger.internal.Factory;
import ua.com.renritra.lib.network.INetworkService;
import ua.com.renritra.lib.network.model_json.Order;

public final class HistoryOrderRepository_Factory implements Factory<HistoryOrderRepository> {
    private final Provider<Preference<Boolean>> updateConsumedProvider;
    private final Provider<Preference<Long>> lastLoadProvider;
    private final Provider<RealmDbInteractor<Order>> storageInteractorProvider;
    private final Provider<INetworkService> networkServiceProvider;
    private final Provider<CacheValidator> cacheValidatorProvider;
    private final Provider<String> byCityTitleProvider;

    public HistoryOrderRepository_Factory(Provider<Preference<Boolean>> updateConsumedProvider, Provider<Preference<Long>> lastLoadProvider, Provider<RealmDbInteractor<Order>> storageInteractorProvider, Provider<INetworkService> networkServiceProvider, Provider<CacheValidator> cacheValidatorProvider, Provider<String> byCityTitleProvider) {
        // These asserts run only when the JVM has assertions enabled; otherwise a null provider is
        // accepted here and fails with a NullPointerException on the first get().
        assert updateConsumedProvider != null;
        this.updateConsumedProvider = updateConsumedProvider;
        assert lastLoadProvider != null;
        this.lastLoadProvider = lastLoadProvider;
        assert storageInteractorProvider != null;
        this.storageInteractorProvider = storageInteractorProvider;
        assert networkServiceProvider != null;
        this.networkServiceProvider = networkServiceProvider;
        assert cacheValidatorProvider != null;
        this.cacheValidatorProvider = cacheValidatorProvider;
        assert byCityTitleProvider != null;
        this.byCityTitleProvider = byCityTitleProvider;
    }

    @Override
    public HistoryOrderRepository get() {
        // Each call constructs a new repository and queries every provider again, so whether
        // repositories share state depends entirely on what the providers hand back; the argument
        // order must match the HistoryOrderRepository constructor exactly.
        return new HistoryOrderRepository(updateConsumedProvider.get(), lastLoadProvider.get(), storageInteractorProvider.get(), networkServiceProvider.get(), cacheValidatorProvider.get(), byCityTitleProvider.get());
    }

    /**
     * Static entry point that returns the factory behind the Factory interface so callers never depend
     * on the concrete class.
     */
    public static Factory<HistoryOrderRepository> create(Provider<Preference<Boolean>> updateConsumedProvider, Provider<Preference<Long>> lastLoadProvider, Provider<RealmDbInteractor<Order>> storageInteractorProvider, Provider<INetworkService> networkServiceProvider, Provider<CacheValidator> cacheValidatorProvider, Provider<String> byCityTitleProvider) {
        return new HistoryOrderRepository_Factory(updateConsumedProvider, lastLoadProvider, storageInteractorProvider, networkServiceProvider, cacheValidatorProvider, byCityTitleProvider);
    }
}
