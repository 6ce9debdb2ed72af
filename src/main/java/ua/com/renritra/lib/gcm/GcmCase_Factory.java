package ua.com.renritra.lib.gcm;

import ua.com.evrivel.internal.acj;
import ua.com.evrivel.internal.yl;
import ua.com.renritra.lib.data.CredentialsStorage;
import ua.com.renritra.lib.network.INetworkService;

/**
 * Builds a new GcmCase on every get(), reading all three providers at that moment.
 */
public final class GcmCase_Factory implements yl<GcmCase> {
    private final acj<CredentialsStorage> credentialsStorageProvider;
    private final acj<Gcm> gcmProvider;
    private final acj<INetworkService> networkServiceProvider;

    public GcmCase_Factory(acj<CredentialsStorage> credentialsStorageProvider, acj<Gcm> gcmProvider, acj<INetworkService> networkServiceProvider) {
        // These asserts only run with assertions enabled; with them off, a null provider goes
        // unnoticed until get() throws.
        assert credentialsStorageProvider != null;
        this.credentialsStorageProvider = credentialsStorageProvider;
        assert gcmProvider != null;
        this.gcmProvider = gcmProvider;
        assert networkServiceProvider != null;
        this.networkServiceProvider = networkServiceProvider;
    }

    @Override
    public GcmCase get() {
        return new GcmCase(credentialsStorageProvider.get(), gcmProvider.get(), networkServiceProvider.get());
    }

    public static yl<GcmCase> create(acj<CredentialsStorage> credentialsStorageProvider, acj<Gcm> gcmProvider, acj<INetworkService> networkServiceProvider) {
        return new GcmCase_Factory(credentialsStorageProvider, gcmProvider, networkServiceProvider);
    }
}
