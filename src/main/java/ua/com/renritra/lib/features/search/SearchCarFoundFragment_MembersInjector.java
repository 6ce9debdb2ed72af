/*
 * Fills the injected fields of a SearchCarFoundFragment for Dagger. The constructor, or the static
 * create factory, receives the BaseFragment injector plus one Provider per dependency.
 * injectMembers later asks each provider for a value and assigns it straight into the fragment's
 * fields. The base-class injector runs before any subclass field is set. Nothing is cached here:
 * each injectMembers call invokes every provider's get again, and whether that yields a shared or
 * a fresh object depends on how each binding is scoped.
 */
package ua.com.renritra.lib.features.search;

import javax.inject.Provider;
import dagger.MembersInjector;
import ua.com.renritra.lib.data.ApplicationUsageStorage;
import ua.com.renritra.lib.features.autocomplete.AutocompleteModel;
import ua.com.renritra.lib.features.cards.CardCase;
import ua.com.renritra.lib.features.order.OrderCase;
import ua.com.renritra.lib.features.order.OrderModel;
import ua.com.renritra.lib.features.order_history.HistoryCase;
import ua.com.renritra.lib.features.search.driver_position.DriverPositionCase;
import ua.com.renritra.lib.features.settings.CountryCase;
import ua.com.renritra.lib.features.shared.BaseFragment;
import ua.com.renritra.lib.features.shared.cases.LocationCase;
import ua.com.renritra.lib.features.shared.events.SpecialEventsCase;
import ua.com.renritra.lib.features.shared.formatters.CostFormatter;

/**
 * Holds nothing but its providers, so one instance can inject any number of fragments.
 */
public final class SearchCarFoundFragment_MembersInjector implements MembersInjector<SearchCarFoundFragment> {
    /**
     * Injects the members declared on BaseFragment, so each class's fields are handled by its own
     * injector.
     */
    private final MembersInjector<BaseFragment> supertypeInjector;
    private final Provider<CountryCase> countryCaseProvider;
    private final Provider<DriverPositionCase> driverPositionCaseProvider;
    private final Provider<OrderCase> orderCaseProvider;
    private final Provider<OrderModel> orderModelProvider;
    private final Provider<LocationCase> locationCaseProvider;
    private final Provider<CostFormatter> costFormatterProvider;
    private final Provider<CardCase> cardCaseProvider;
    private final Provider<ApplicationUsageStorage> usageStorageProvider;
    private final Provider<HistoryCase> historyCaseProvider;
    private final Provider<AutocompleteModel> autocompleteModelProvider;
    private final Provider<SpecialEventsCase> specialEventsCaseProvider;

    public SearchCarFoundFragment_MembersInjector(MembersInjector<BaseFragment> supertypeInjector,
                                                  Provider<CountryCase> countryCaseProvider,
                                                  Provider<DriverPositionCase> driverPositionCaseProvider,
                                                  Provider<OrderCase> orderCaseProvider,
                                                  Provider<OrderModel> orderModelProvider,
                                                  Provider<LocationCase> locationCaseProvider,
                                                  Provider<CostFormatter> costFormatterProvider,
                                                  Provider<CardCase> cardCaseProvider,
                                                  Provider<ApplicationUsageStorage> usageStorageProvider,
                                                  Provider<HistoryCase> historyCaseProvider,
                                                  Provider<AutocompleteModel> autocompleteModelProvider,
                                                  Provider<SpecialEventsCase> specialEventsCaseProvider) {
        // These assert checks run only when Java assertions are enabled. Otherwise a null provider
        // is stored and surfaces as a NullPointerException only when injectMembers calls get on
        // it.
        assert supertypeInjector != null;
        this.supertypeInjector = supertypeInjector;
        assert countryCaseProvider != null;
        this.countryCaseProvider = countryCaseProvider;
        assert driverPositionCaseProvider != null;
        this.driverPositionCaseProvider = driverPositionCaseProvider;
        assert orderCaseProvider != null;
        this.orderCaseProvider = orderCaseProvider;
        assert orderModelProvider != null;
        this.orderModelProvider = orderModelProvider;
        assert locationCaseProvider != null;
        this.locationCaseProvider = locationCaseProvider;
        assert costFormatterProvider != null;
        this.costFormatterProvider = costFormatterProvider;
        assert cardCaseProvider != null;
        this.cardCaseProvider = cardCaseProvider;
        assert usageStorageProvider != null;
        this.usageStorageProvider = usageStorageProvider;
        assert historyCaseProvider != null;
        this.historyCaseProvider = historyCaseProvider;
        assert autocompleteModelProvider != null;
        this.autocompleteModelProvider = autocompleteModelProvider;
        assert specialEventsCaseProvider != null;
        this.specialEventsCaseProvider = specialEventsCaseProvider;
    }

    @Override
    public void injectMembers(SearchCarFoundFragment instance) {
        // This explicit check makes a null fragment fail with a clear message before any provider
        // is touched.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // The supertype goes first, so BaseFragment's fields are in place before the subclass
        // fields are assigned.
        supertypeInjector.injectMembers(instance);
        // Field assignments follow the constructor's parameter order. If one provider's get
        // throws, the fields after it stay unset while the earlier ones keep their new values.
        instance.countryCase = countryCaseProvider.get();
        instance.driverPositionCase = driverPositionCaseProvider.get();
        instance.orderCase = orderCaseProvider.get();
        instance.orderModel = orderModelProvider.get();
        instance.locationCase = locationCaseProvider.get();
        instance.costFormatter = costFormatterProvider.get();
        instance.cardCase = cardCaseProvider.get();
        instance.usageStorage = usageStorageProvider.get();
        instance.historyCase = historyCaseProvider.get();
        instance.autocompleteModel = autocompleteModelProvider.get();
        instance.specialEventsCase = specialEventsCaseProvider.get();
    }

    /**
     * Static factory taking the same parameters in the same order as the constructor. It returns
     * the MembersInjector interface rather than the concrete type.
     */
    public static MembersInjector<SearchCarFoundFragment> create(
            MembersInjector<BaseFragment> supertypeInjector,
            Provider<CountryCase> countryCaseProvider,
            Provider<DriverPositionCase> driverPositionCaseProvider,
            Provider<OrderCase> orderCaseProvider,
            Provider<OrderModel> orderModelProvider,
            Provider<LocationCase> locationCaseProvider,
            Provider<CostFormatter> costFormatterProvider,
            Provider<CardCase> cardCaseProvider,
            Provider<ApplicationUsageStorage> usageStorageProvider,
            Provider<HistoryCase> historyCaseProvider,
            Provider<AutocompleteModel> autocompleteModelProvider,
            Provider<SpecialEventsCase> specialEventsCaseProvider) {
        return new SearchCarFoundFragment_MembersInjector(
                supertypeInjector,
                countryCaseProvider,
                driverPositionCaseProvider,
                orderCaseProvider,
                orderModelProvider,
                locationCaseProvider,
                costFormatterProvider,
                cardCaseProvider,
                usageStorageProvider,
                historyCaseProvider,
                autocompleteModelProvider,
                specialEventsCaseProvider);
    }

}
