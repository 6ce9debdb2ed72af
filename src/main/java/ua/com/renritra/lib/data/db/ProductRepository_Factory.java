/*
 * Supplies ProductRepository instances from a network-service provider and a provider of a Realm
 * storage interactor typed to Products. The providers are stored at construction and resolved only
 * inside get(), which builds a fresh repository on every call. create is the static way to obtain
 * the factory.
 */
package ua.com.renritra.lib.data.db;

import javax.inject.Provider;
import dagger.internal.Factory;
import ua.com.renritra.lib.network.INetworkService;
import ua.com.renritra.lib.network.model_json.Products;

public final class ProductRepository_Factory implements Factory<ProductRepository> {
    private final Provider<INetworkService> networkServiceProvider;
    private final Provider<RealmDbInteractor<Products>> storageInteractorProvider;

    public ProductRepository_Factory(Provider<INetworkService> networkServiceProvider, Provider<RealmDbInteractor<Products>> storageInteractorProvider) {
        assert networkServiceProvider != null;
        this.networkServiceProvider = networkServiceProvider;
        assert storageInteractorProvider != null;
        this.storageInteractorProvider = storageInteractorProvider;
    }

    @Override
    public ProductRepository get() {
        // Argument order matches the ProductRepository constructor: network service, then storage
        // interactor.
        return new ProductRepository(networkServiceProvider.get(), storageInteractorProvider.get());
    }

    public static Factory<ProductRepository> create(Provider<INetworkService> networkServiceProvider, Provider<RealmDbInteractor<Products>> storageInteractorProvider) {
        return new ProductRepository_Factory(networkServiceProvider, storageInteractorProvider);
    }
}
