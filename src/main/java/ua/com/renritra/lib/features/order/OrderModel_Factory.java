/*
 * Builds a new OrderModel on every get call from five providers: credentials storage, product
 * case, card case, a String for a by-city title, and country case. Each get pulls a value from
 * every provider, so whether an OrderModel's dependencies are shared depends on how those
 * providers are bound. create is a static shortcut to the constructor that keeps the same argument
 * order.
 */
package ua.com.renritra.lib.features.order;

import dagger.internal.Factory;
import javax.inject.Provider;
import ua.com.renritra.lib.data.CredentialsStorage;
import ua.com.renritra.lib.features.cards.CardCase;
import ua.com.renritra.lib.features.settings.CountryCase;

public final class OrderModel_Factory implements Factory<OrderModel> {
    private final Provider<String> byCityTitleProvider;
    private final Provider<CardCase> cardCaseProvider;
    private final Provider<CountryCase> countryCaseProvider;
    private final Provider<CredentialsStorage> credentialsStorageProvider;
    private final Provider<ProductCase> productCaseProvider;

    /**
     * The asserts guard against nulls only when assertions are enabled at runtime. With them off,
     * a null provider is stored and fails on the first get.
     */
    public OrderModel_Factory(Provider<CredentialsStorage> credentialsStorageProvider, Provider<ProductCase> productCaseProvider, Provider<CardCase> cardCaseProvider, Provider<String> byCityTitleProvider, Provider<CountryCase> countryCaseProvider) {
        assert credentialsStorageProvider != null;
        this.credentialsStorageProvider = credentialsStorageProvider;
        assert productCaseProvider != null;
        this.productCaseProvider = productCaseProvider;
        assert cardCaseProvider != null;
        this.cardCaseProvider = cardCaseProvider;
        assert byCityTitleProvider != null;
        this.byCityTitleProvider = byCityTitleProvider;
        assert countryCaseProvider != null;
        this.countryCaseProvider = countryCaseProvider;
    }

    @Override
    public OrderModel get() {
        // The argument order must match OrderModel's constructor: credentials, product, card,
        // title string, then country.
        return new OrderModel(this.credentialsStorageProvider.get(), this.productCaseProvider.get(), this.cardCaseProvider.get(), this.byCityTitleProvider.get(), this.countryCaseProvider.get());
    }

    public static Factory<OrderModel> create(Provider<CredentialsStorage> credentialsStorageProvider, Provider<ProductCase> productCaseProvider, Provider<CardCase> cardCaseProvider, Provider<String> byCityTitleProvider, Provider<CountryCase> countryCaseProvider) {
        return new OrderModel_Factory(credentialsStorageProvider, productCaseProvider, cardCaseProvider, byCityTitleProvider, countryCaseProvider);
    }
}
