/*
 * Supplies OrderValidator instances. Each get builds a new validator around the CredentialsStorage
 * its provider returns at that moment, and create is a static shortcut to the constructor.
 */
package ua.com.renritra.lib.features.order;

import dagger.internal.Factory;
import javax.inject.Provider;
import ua.com.renritra.lib.data.CredentialsStorage;

public final class OrderValidator_Factory implements Factory<OrderValidator> {
    private final Provider<CredentialsStorage> credentialsStorageProvider;

    public OrderValidator_Factory(Provider<CredentialsStorage> credentialsStorageProvider) {
        // This null check runs only when assertions are enabled.
        assert credentialsStorageProvider != null;
        this.credentialsStorageProvider = credentialsStorageProvider;
    }

    @Override
    public OrderValidator get() {
        return new OrderValidator(this.credentialsStorageProvider.get());
    }

    public static Factory<OrderValidator> create(Provider<CredentialsStorage> credentialsStorageProvider) {
        return new OrderValidator_Factory(credentialsStorageProvider);
    }
}
