package ua.com.renritra.lib.data.db;

import ua.com.evrivel.internal.acj;
import ua.com.evrivel.internal.yl;
import ua.com.renritra.lib.network.INetworkService;
import ua.com.renritra.lib.network.model_json.Products;

/**
 * Creates a ProductRepository per get() call; argument order must match the ProductRepository
 * constructor.
 */
public final class ProductRepository_Factory implements yl<ProductRepository> {
    private final acj<INetworkService> networkServiceProvider;
    private final acj<RealmDbInteractor<Products>> storageInteractorProvider;

    /**
     * Null checks rely on assertions being enabled.
     */
    public ProductRepository_Factory(acj<INetworkService> networkServiceProvider, acj<RealmDbInteractor<Products>> storageInteractorProvider) {
        assert networkServiceProvider != null;
        this.networkServiceProvider = networkServiceProvider;
        assert storageInteractorProvider != null;
        this.storageInteractorProvider = storageInteractorProvider;
    }

    @Override
    public ProductRepository get() {
        return new ProductRepository(networkServiceProvider.get(), storageInteractorProvider.get());
    }

    public static yl<ProductRepository> create(acj<INetworkService> networkServiceProvider, acj<RealmDbInteractor<Products>> storageInteractorProvider) {
        return new ProductRepository_Factory(networkServiceProvider, storageInteractorProvider);
    }
}
