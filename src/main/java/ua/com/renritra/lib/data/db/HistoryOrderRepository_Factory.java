package ua.com.renritra.lib.data.db;

import ua.com.evrivel.internal.acj;
import ua.com.evrivel.internal.pb;
import ua.com.evrivel.internal.yl;
import ua.com.renritra.lib.network.INetworkService;
import ua.com.renritra.lib.network.model_json.Order;

/**
 * Builds a new HistoryOrderRepository on every get(), pulling each dependency from its provider at
 * that moment rather than at construction time.
 */
public final class HistoryOrderRepository_Factory implements yl<HistoryOrderRepository> {
    private final acj<pb<Boolean>> updateConsumedProvider;
    private final acj<pb<Long>> lastLoadProvider;
    private final acj<RealmDbInteractor<Order>> storageInteractorProvider;
    private final acj<INetworkService> networkServiceProvider;
    private final acj<CacheValidator> cacheValidatorProvider;
    private final acj<String> byCityTitleProvider;

    /**
     * Parameter order must match the HistoryOrderRepository constructor argument order used in
     * get(); swapping two providers of the same type would compile but wire the wrong values.
     */
    public HistoryOrderRepository_Factory(acj<pb<Boolean>> updateConsumedProvider, acj<pb<Long>> lastLoadProvider, acj<RealmDbInteractor<Order>> storageInteractorProvider, acj<INetworkService> networkServiceProvider, acj<CacheValidator> cacheValidatorProvider, acj<String> byCityTitleProvider) {
        // These asserts only run when assertions are enabled, so a null provider otherwise
        // surfaces later as a NullPointerException inside get().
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
        return new HistoryOrderRepository(updateConsumedProvider.get(), lastLoadProvider.get(), storageInteractorProvider.get(), networkServiceProvider.get(), cacheValidatorProvider.get(), byCityTitleProvider.get());
    }

    /**
     * Static entry point that returns the factory behind the yl interface so callers never depend
     * on the concrete class.
     */
    public static yl<HistoryOrderRepository> create(acj<pb<Boolean>> updateConsumedProvider, acj<pb<Long>> lastLoadProvider, acj<RealmDbInteractor<Order>> storageInteractorProvider, acj<INetworkService> networkServiceProvider, acj<CacheValidator> cacheValidatorProvider, acj<String> byCityTitleProvider) {
        return new HistoryOrderRepository_Factory(updateConsumedProvider, lastLoadProvider, storageInteractorProvider, networkServiceProvider, cacheValidatorProvider, byCityTitleProvider);
    }
}
