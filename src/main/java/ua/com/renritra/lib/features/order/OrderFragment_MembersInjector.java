/*
 * Fills the injectable fields of an OrderFragment from Dagger providers. The constructor, or the
 * static create method, stores one Provider per dependency plus an injector for the BaseFragment
 * superclass. injectMembers runs the superclass injector first and then sets each of twelve fields
 * from a get call on its provider. Whether a get returns a new object or a shared one depends on
 * how that provider is bound, not on this class. The fragment must be injected before it reads any
 * of these fields, or they are still null.
 */
package ua.com.renritra.lib.features.order;

import dagger.MembersInjector;
import javax.inject.Provider;
import ua.com.renritra.lib.data.ApplicationUsageStorage;
import ua.com.renritra.lib.features.adresses.AddressCase;
import ua.com.renritra.lib.features.cards.CardCase;
import ua.com.renritra.lib.features.errors.phone_confirmation.PhoneConfirmationCase;
import ua.com.renritra.lib.features.shared.BaseFragment;
import ua.com.renritra.lib.features.shared.cases.LocationCase;
import ua.com.renritra.lib.features.shared.events.SpecialEventsCase;
import ua.com.renritra.lib.features.shared.formatters.CostFormatter;

public final class OrderFragment_MembersInjector implements MembersInjector<OrderFragment> {
    /**
     * Injects the fields declared on BaseFragment. injectMembers calls it before filling the
     * OrderFragment fields.
     */
    private final MembersInjector<BaseFragment> supertypeInjector;
    private final Provider<AddressCase> addressCaseProvider;
    private final Provider<CardCase> cardCaseProvider;
    private final Provider<CostFormatter> costFormatterProvider;
    private final Provider<LocationCase> locationCaseProvider;
    private final Provider<OrderCase> orderCaseProvider;
    private final Provider<OrderModel> orderModelProvider;
    private final Provider<OrderValidator> orderValidatorProvider;
    private final Provider<PhoneCase> phoneCaseProvider;
    private final Provider<PhoneConfirmationCase> phoneConfirmationCaseProvider;
    private final Provider<ProductCase> productCaseProvider;
    private final Provider<SpecialEventsCase> specialEventsCaseProvider;
    private final Provider<ApplicationUsageStorage> usageStorageProvider;

    /**
     * Each assert runs only when the JVM has assertions enabled. With assertions off, a null
     * provider is stored anyway and only fails later, as a NullPointerException when injectMembers
     * calls it.
     */
    public OrderFragment_MembersInjector(MembersInjector<BaseFragment> supertypeInjector, Provider<CostFormatter> costFormatterProvider, Provider<ProductCase> productCaseProvider, Provider<PhoneConfirmationCase> phoneConfirmationCaseProvider, Provider<ApplicationUsageStorage> usageStorageProvider, Provider<CardCase> cardCaseProvider, Provider<OrderCase> orderCaseProvider, Provider<OrderModel> orderModelProvider, Provider<OrderValidator> orderValidatorProvider, Provider<AddressCase> addressCaseProvider, Provider<LocationCase> locationCaseProvider, Provider<PhoneCase> phoneCaseProvider, Provider<SpecialEventsCase> specialEventsCaseProvider) {
        assert supertypeInjector != null;
        this.supertypeInjector = supertypeInjector;
        assert costFormatterProvider != null;
        this.costFormatterProvider = costFormatterProvider;
        assert productCaseProvider != null;
        this.productCaseProvider = productCaseProvider;
        assert phoneConfirmationCaseProvider != null;
        this.phoneConfirmationCaseProvider = phoneConfirmationCaseProvider;
        assert usageStorageProvider != null;
        this.usageStorageProvider = usageStorageProvider;
        assert cardCaseProvider != null;
        this.cardCaseProvider = cardCaseProvider;
        assert orderCaseProvider != null;
        this.orderCaseProvider = orderCaseProvider;
        assert orderModelProvider != null;
        this.orderModelProvider = orderModelProvider;
        assert orderValidatorProvider != null;
        this.orderValidatorProvider = orderValidatorProvider;
        assert addressCaseProvider != null;
        this.addressCaseProvider = addressCaseProvider;
        assert locationCaseProvider != null;
        this.locationCaseProvider = locationCaseProvider;
        assert phoneCaseProvider != null;
        this.phoneCaseProvider = phoneCaseProvider;
        assert specialEventsCaseProvider != null;
        this.specialEventsCaseProvider = specialEventsCaseProvider;
    }

    @Override
    public void injectMembers(OrderFragment instance) {
        // Rejects a null fragment up front with a clear message, instead of failing on the first
        // field write.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Superclass fields are set first, so everything BaseFragment injects is in place before
        // the subclass fields are filled. Dropping this call would leave the BaseFragment fields
        // unset.
        this.supertypeInjector.injectMembers(instance);
        // Every provider is called once per injection. Injecting the same fragment twice calls
        // each provider again and overwrites the earlier values.
        instance.costFormatter = this.costFormatterProvider.get();
        instance.productCase = this.productCaseProvider.get();
        instance.phoneConfirmationCase = this.phoneConfirmationCaseProvider.get();
        instance.usageStorage = this.usageStorageProvider.get();
        instance.cardCase = this.cardCaseProvider.get();
        instance.orderCase = this.orderCaseProvider.get();
        instance.orderModel = this.orderModelProvider.get();
        instance.orderValidator = this.orderValidatorProvider.get();
        instance.addressCase = this.addressCaseProvider.get();
        instance.locationCase = this.locationCaseProvider.get();
        instance.phoneCase = this.phoneCaseProvider.get();
        instance.specialEventsCase = this.specialEventsCaseProvider.get();
    }

    /**
     * Static entry point that forwards all thirteen arguments to the constructor in the same
     * order.
     */
    public static MembersInjector<OrderFragment> create(MembersInjector<BaseFragment> supertypeInjector, Provider<CostFormatter> costFormatterProvider, Provider<ProductCase> productCaseProvider, Provider<PhoneConfirmationCase> phoneConfirmationCaseProvider, Provider<ApplicationUsageStorage> usageStorageProvider, Provider<CardCase> cardCaseProvider, Provider<OrderCase> orderCaseProvider, Provider<OrderModel> orderModelProvider, Provider<OrderValidator> orderValidatorProvider, Provider<AddressCase> addressCaseProvider, Provider<LocationCase> locationCaseProvider, Provider<PhoneCase> phoneCaseProvider, Provider<SpecialEventsCase> specialEventsCaseProvider) {
        return new OrderFragment_MembersInjector(supertypeInjector, costFormatterProvider, productCaseProvider, phoneConfirmationCaseProvider, usageStorageProvider, cardCaseProvider, orderCaseProvider, orderModelProvider, orderValidatorProvider, addressCaseProvider, locationCaseProvider, phoneCaseProvider, specialEventsCaseProvider);
    }
}
