package ua.com.renritra.lib.features.ad;

import ua.com.evrivel.internal.acj;
import ua.com.evrivel.internal.yl;
import ua.com.renritra.lib.data.CredentialsStorage;
import ua.com.renritra.lib.network.INetworkService;

/**
 * Factory building AdCase from two providers; each get() call creates a new AdCase.
 */
public final class AdCase_Factory implements yl<AdCase> {
    private final acj<CredentialsStorage> credentialsStorageProvider;

    private final acj<INetworkService> networkServiceProvider;

    public AdCase_Factory(
            acj<CredentialsStorage> credentialsStorageProvider,
            acj<INetworkService> networkServiceProvider) {
        // Asserts run only when enabled, so a null provider may otherwise surface later, in get().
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
     * Static entry point that wraps the two providers in a new factory.
     */
    public static yl<AdCase> create(
            acj<CredentialsStorage> credentialsStorageProvider,
            acj<INetworkService> networkServiceProvider) {
        return new AdCase_Factory(credentialsStorageProvider, networkServiceProvider);
    }
}
