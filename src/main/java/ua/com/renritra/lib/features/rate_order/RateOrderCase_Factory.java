package ua.com.renritra.lib.features.rate_order;

import javax.inject.Provider;
import dagger.internal.Factory;
import ua.com.renritra.lib.data.ApplicationUsageStorage;
import ua.com.renritra.lib.data.CredentialsStorage;
import ua.com.renritra.lib.features.order_history.HistoryCase;
import ua.com.renritra.lib.network.INetworkService;

/**
 * The type Rate order case factory.
 */
public final class RateOrderCase_Factory implements Factory<RateOrderCase> {
    private final Provider<INetworkService> networkServiceProvider;
    private final Provider<HistoryCase> historyCaseProvider;
    private final Provider<ApplicationUsageStorage> applicationUsageStorageProvider;
    private final Provider<CredentialsStorage> credentialsStorageProvider;

    /**
     * Instantiates a new Rate order case factory.
     *
     * @param networkServiceProvider          the network service provider
     * @param historyCaseProvider             the history case provider
     * @param applicationUsageStorageProvider the application usage storage provider
     * @param credentialsStorageProvider      the credentials storage provider
     */
    public RateOrderCase_Factory(Provider<INetworkService> networkServiceProvider,
                                 Provider<HistoryCase> historyCaseProvider,
                                 Provider<ApplicationUsageStorage> applicationUsageStorageProvider,
                                 Provider<CredentialsStorage> credentialsStorageProvider) {
        // These asserts run only when assertions are enabled; otherwise a null provider is noticed
        // only when get() is called.
        assert networkServiceProvider != null;
        this.networkServiceProvider = networkServiceProvider;
        assert historyCaseProvider != null;
        this.historyCaseProvider = historyCaseProvider;
        assert applicationUsageStorageProvider != null;
        this.applicationUsageStorageProvider = applicationUsageStorageProvider;
        assert credentialsStorageProvider != null;
        this.credentialsStorageProvider = credentialsStorageProvider;
    }

    /**
     * Each get() builds a new RateOrderCase and asks every provider again, so the factory itself
     * keeps no single instance.
     */
    @Override
    public RateOrderCase get() {
        return new RateOrderCase(
            networkServiceProvider.get(),
            historyCaseProvider.get(),
            applicationUsageStorageProvider.get(),
            credentialsStorageProvider.get());
    }

    /**
     * Create yl.
     *
     * @param networkServiceProvider          the network service provider
     * @param historyCaseProvider             the history case provider
     * @param applicationUsageStorageProvider the application usage storage provider
     * @param credentialsStorageProvider      the credentials storage provider
     * @return the Factory
     */
    public static Factory<RateOrderCase> create(Provider<INetworkService> networkServiceProvider,
                                           Provider<HistoryCase> historyCaseProvider,
                                           Provider<ApplicationUsageStorage> applicationUsageStorageProvider,
                                           Provider<CredentialsStorage> credentialsStorageProvider) {
        // Static entry point that wraps the four providers without resolving any of them; nothing
        // is created until get() is called.
        return new RateOrderCase_Factory(
            networkServiceProvider,
            historyCaseProvider,
            applicationUsageStorageProvider,
            credentialsStorageProvider);
    }
}
