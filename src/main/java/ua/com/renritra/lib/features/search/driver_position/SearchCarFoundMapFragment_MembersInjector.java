/*
 * Fills the injectable fields of a SearchCarFoundMapFragment from Dagger providers. The
 * constructor stores one Provider per field plus an injector for BaseFragment, and the static
 * create factory only forwards to it. injectMembers first runs the BaseFragment injector so
 * inherited fields are set. It then calls get() on each provider in turn and assigns the result to
 * the matching field of the fragment. Every injectMembers call asks each provider again, so
 * whether the fragment shares an object with other screens depends on how that Provider is bound.
 */
package ua.com.renritra.lib.features.search.driver_position;

import javax.inject.Provider;
import dagger.MembersInjector;
import ua.com.renritra.lib.features.autocomplete.AutocompleteModel;
import ua.com.renritra.lib.features.cards.CardCase;
import ua.com.renritra.lib.features.order.OrderCase;
import ua.com.renritra.lib.features.order.OrderModel;
import ua.com.renritra.lib.features.settings.CountryCase;
import ua.com.renritra.lib.features.shared.BaseFragment;
import ua.com.renritra.lib.features.shared.cases.LocationCase;
import ua.com.renritra.lib.features.shared.events.SpecialEventsCase;
import ua.com.renritra.lib.features.shared.formatters.CostFormatter;

public final class SearchCarFoundMapFragment_MembersInjector implements MembersInjector<SearchCarFoundMapFragment> {
    /**
     * Injector for the BaseFragment superclass. It runs before the fragment's own fields are
     * assigned, so inherited dependencies are in place first.
     */
    private final MembersInjector<BaseFragment> supertypeInjector;
    private final Provider<DriverPositionCase> driverPositionCaseProvider;
    private final Provider<OrderCase> orderCaseProvider;
    private final Provider<OrderModel> orderModelProvider;
    private final Provider<LocationCase> locationCaseProvider;
    private final Provider<CostFormatter> costFormatterProvider;
    private final Provider<CardCase> cardCaseProvider;
    private final Provider<CountryCase> countryCaseProvider;
    private final Provider<AutocompleteModel> autocompleteModelProvider;
    private final Provider<SpecialEventsCase> specialEventsCaseProvider;

    public SearchCarFoundMapFragment_MembersInjector(MembersInjector<BaseFragment> supertypeInjector, Provider<DriverPositionCase> driverPositionCaseProvider, Provider<OrderCase> orderCaseProvider, Provider<OrderModel> orderModelProvider, Provider<LocationCase> locationCaseProvider, Provider<CostFormatter> costFormatterProvider, Provider<CardCase> cardCaseProvider, Provider<CountryCase> countryCaseProvider, Provider<AutocompleteModel> autocompleteModelProvider, Provider<SpecialEventsCase> specialEventsCaseProvider) {
        // These checks use Java assert, so they fire only when the JVM runs with assertions
        // enabled. Otherwise a null provider is stored as is and fails later with a
        // NullPointerException on get() inside injectMembers.
        assert supertypeInjector != null;
        this.supertypeInjector = supertypeInjector;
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
        assert countryCaseProvider != null;
        this.countryCaseProvider = countryCaseProvider;
        assert autocompleteModelProvider != null;
        this.autocompleteModelProvider = autocompleteModelProvider;
        assert specialEventsCaseProvider != null;
        this.specialEventsCaseProvider = specialEventsCaseProvider;
    }

    @Override
    public void injectMembers(SearchCarFoundMapFragment instance) {
        // A null target is rejected with an explicit message before any provider is called, so no
        // partial injection takes place.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Superclass fields come first. The assignments after it do not depend on each other,
        // since each get() result goes straight into its own field.
        supertypeInjector.injectMembers(instance);
        instance.driverPositionCase = driverPositionCaseProvider.get();
        instance.orderCase = orderCaseProvider.get();
        instance.orderModel = orderModelProvider.get();
        instance.locationCase = locationCaseProvider.get();
        instance.costFormatter = costFormatterProvider.get();
        instance.cardCase = cardCaseProvider.get();
        instance.countryCase = countryCaseProvider.get();
        instance.autocompleteModel = autocompleteModelProvider.get();
        instance.specialEventsCase = specialEventsCaseProvider.get();
    }

    /**
     * Static factory with the same argument order as the constructor. It returns the
     * MembersInjector interface type rather than the concrete class.
     */
    public static MembersInjector<SearchCarFoundMapFragment> create(MembersInjector<BaseFragment> supertypeInjector, Provider<DriverPositionCase> driverPositionCaseProvider, Provider<OrderCase> orderCaseProvider, Provider<OrderModel> orderModelProvider, Provider<LocationCase> locationCaseProvider, Provider<CostFormatter> costFormatterProvider, Provider<CardCase> cardCaseProvider, Provider<CountryCase> countryCaseProvider, Provider<AutocompleteModel> autocompleteModelProvider, Provider<SpecialEventsCase> specialEventsCaseProvider) {
        return new SearchCarFoundMapFragment_MembersInjector(supertypeInjector, driverPositionCaseProvider, orderCaseProvider, orderModelProvider, locationCaseProvider, costFormatterProvider, cardCaseProvider, countryCaseProvider, autocompleteModelProvider, specialEventsCaseProvider);
    }
}
