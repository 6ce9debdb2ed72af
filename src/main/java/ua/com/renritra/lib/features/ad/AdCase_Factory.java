/*
 * Dagger factory for `AdCase`: each `get` builds a new `AdCase` and draws one `CredentialsStorage`
 * and one `INetworkService` from the stored providers at that moment, not at construction.
 */
package ua.com.renritra.lib.features.ad;

import javax.inject.Provider;
import dagger.internal.Factory;
import ua.com.renritra.lib.data.CredentialsStorage;
import ua.com.renritra.lib.network.INetworkService;

public final class AdCase_Factory implements Factory<AdCase> {
    private final Provider<CredentialsStorage> credentialsStorageProvider;

    private final Provider<INetworkService> networkServiceProvider;

    public AdCase_Factory(
            Provider<CredentialsStorage> credentialsStorageProvider,
            Provider<INetworkService> networkServiceProvider) {
        // These asserts only run when the JVM enables assertions; otherwise a null provider is
        // stored and fails only when `get` is called.
        assert credentialsStorageProvider != null;
        this.credentialsStorageProvider = credentialsStorageProvider;
        assert networkServiceProvider != null;
        this.networkServiceProvider = networkServiceProvider;
    }

    @Override
    public AdCase get() {
        return new AdCase(credentialsStorageProvider.get(), networkServiceProvider.get());
    }

    /**
     * Static entry point that returns the same factory the constructor builds.
     */
    public static Factory<AdCase> create(
            Provider<CredentialsStorage> credentialsStorageProvider,
            Provider<INetworkService> networkServiceProvider) {
        return new AdCase_Factory(credentialsStorageProvider, networkServiceProvider);
    }
}
