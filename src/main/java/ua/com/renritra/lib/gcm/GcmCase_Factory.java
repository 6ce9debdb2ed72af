/*
 * Dagger factory that makes a new GcmCase on every get from three providers: credentials storage,
 * Gcm and network service.
 */
package ua.com.renritra.lib.gcm;

import javax.inject.Provider;
import dagger.internal.Factory;
import ua.com.renritra.lib.data.CredentialsStorage;
import ua.com.renritra.lib.network.INetworkService;

public final class GcmCase_Factory implements Factory<GcmCase> {
    private final Provider<CredentialsStorage> credentialsStorageProvider;
    private final Provider<Gcm> gcmProvider;
    private final Provider<INetworkService> networkServiceProvider;

    public GcmCase_Factory(Provider<CredentialsStorage> credentialsStorageProvider, Provider<Gcm> gcmProvider, Provider<INetworkService> networkServiceProvider) {
        // These asserts run only when assertions are enabled; otherwise a null provider is stored
        // and throws on the first get.
        assert credentialsStorageProvider != null;
        this.credentialsStorageProvider = credentialsStorageProvider;
        assert gcmProvider != null;
        this.gcmProvider = gcmProvider;
        assert networkServiceProvider != null;
        this.networkServiceProvider = networkServiceProvider;
    }

    @Override
    public GcmCase get() {
        // The arguments follow the GcmCase constructor order. Every provider is read again on each
        // call, so separate cases share objects only if the providers return the same instances.
        return new GcmCase(credentialsStorageProvider.get(), gcmProvider.get(), networkServiceProvider.get());
    }

    public static Factory<GcmCase> create(Provider<CredentialsStorage> credentialsStorageProvider, Provider<Gcm> gcmProvider, Provider<INetworkService> networkServiceProvider) {
        return new GcmCase_Factory(credentialsStorageProvider, gcmProvider, networkServiceProvider);
    }
}
