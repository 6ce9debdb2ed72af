/*
 * Dagger Factory that supplies AutocompleteCase instances from four Providers. The providers are
 * stored at construction and asked for their values only inside get, which builds a new
 * AutocompleteCase on every call.
 */
package ua.com.renritra.lib.features.autocomplete;

import dagger.internal.Factory;
import javax.inject.Provider;
import ua.com.renritra.lib.data.LocationInMemStorage;
import ua.com.renritra.lib.features.adresses.AddressCase;
import ua.com.renritra.lib.features.order_history.HistoryCase;
import ua.com.renritra.lib.network.INetworkService;

public final class AutocompleteCase_Factory implements Factory<AutocompleteCase> {
    private final Provider<INetworkService> iNetworkServiceProvider;
    private final Provider<HistoryCase> historyCaseProvider;
    private final Provider<AddressCase> addressCaseProvider;
    private final Provider<LocationInMemStorage> locationInMemStorageProvider;

    /**
     * The asserts check for null providers only when the JVM runs with assertions enabled;
     * otherwise a null provider fails later, in get.
     */
    public AutocompleteCase_Factory(Provider<INetworkService> iNetworkServiceProvider, Provider<HistoryCase> historyCaseProvider, Provider<AddressCase> addressCaseProvider, Provider<LocationInMemStorage> locationInMemStorageProvider) {
        assert iNetworkServiceProvider != null;
        this.iNetworkServiceProvider = iNetworkServiceProvider;
        assert historyCaseProvider != null;
        this.historyCaseProvider = historyCaseProvider;
        assert addressCaseProvider != null;
        this.addressCaseProvider = addressCaseProvider;
        assert locationInMemStorageProvider != null;
        this.locationInMemStorageProvider = locationInMemStorageProvider;
    }

    @Override
    public AutocompleteCase get() {
        // Each call fetches values from the providers again, so whether dependencies are shared
        // between instances depends on how those providers are scoped.
        return new AutocompleteCase(iNetworkServiceProvider.get(), historyCaseProvider.get(), addressCaseProvider.get(), locationInMemStorageProvider.get());
    }

    /**
     * Static entry point that just wraps the constructor and returns the result typed as the
     * Factory interface.
     */
    public static Factory<AutocompleteCase> create(Provider<INetworkService> iNetworkServiceProvider, Provider<HistoryCase> historyCaseProvider, Provider<AddressCase> addressCaseProvider, Provider<LocationInMemStorage> locationInMemStorageProvider) {
        return new AutocompleteCase_Factory(iNetworkServiceProvider, historyCaseProvider, addressCaseProvider, locationInMemStorageProvider);
    }
}
