/*
 * Dagger Factory for INetworkService. It obtains both API interfaces from its providers and passes
 * them to NetworkModule.provideNetworkService, which wraps them in a NetworkService. Each get()
 * builds a new service around whatever the providers return at that moment, and a null result
 * throws a NullPointerException.
 */
package ua.com.renritra.lib.network;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class NetworkModule_ProvideNetworkServiceFactory implements Factory<INetworkService> {
    private final NetworkModule module;
    private final Provider<JsonNetworkInterfaceEvrivel> jsonNetworkInterfaceProvider;
    private final Provider<GoogleNetworkInterface> googleNetworkInterfaceProvider;

    public NetworkModule_ProvideNetworkServiceFactory(NetworkModule module,
                                                      Provider<JsonNetworkInterfaceEvrivel> jsonNetworkInterfaceProvider,
                                                      Provider<GoogleNetworkInterface> googleNetworkInterfaceProvider) {
        // These null checks are asserts and run only when assertions are enabled.
        assert module != null;
        this.module = module;
        assert jsonNetworkInterfaceProvider != null;
        this.jsonNetworkInterfaceProvider = jsonNetworkInterfaceProvider;
        assert googleNetworkInterfaceProvider != null;
        this.googleNetworkInterfaceProvider = googleNetworkInterfaceProvider;
    }

    @Override
    public INetworkService get() {
        // The JSON interface goes first and the Google interface second, matching the parameter
        // order of NetworkService's constructor.
        INetworkService provided = module.provideNetworkService(jsonNetworkInterfaceProvider.get(),
                googleNetworkInterfaceProvider.get());
        if (provided == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return provided;
    }

    public static Factory<INetworkService> create(NetworkModule module,
                                                  Provider<JsonNetworkInterfaceEvrivel> jsonNetworkInterfaceProvider,
                                                  Provider<GoogleNetworkInterface> googleNetworkInterfaceProvider) {
        return new NetworkModule_ProvideNetworkServiceFactory(module,
                jsonNetworkInterfaceProvider,
                googleNetworkInterfaceProvider);
    }

}
