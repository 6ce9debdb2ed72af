/*
 * Fills the dependency fields of a HistoryOrderDetailsFragment_OLD from one BaseFragment injector
 * and six providers handed in at construction. The constructor and the create factory only store
 * these references, and no provider is asked for a value until injectMembers runs. injectMembers
 * first hands the instance to the BaseFragment injector so the inherited fields are set. It then
 * takes one value from each of the six providers and assigns it straight onto the fragment's
 * fields. Calling injectMembers again asks every provider again, so whether the fragment gets the
 * same or new objects depends on each provider.
 */
package ua.com.renritra.lib.features.order_history.details;

import javax.inject.Provider;
import dagger.MembersInjector;
import ua.com.renritra.lib.features.order.OrderCase;
import ua.com.renritra.lib.features.order.OrderModel;
import ua.com.renritra.lib.features.order_history.HistoryCase;
import ua.com.renritra.lib.features.rate_order.RateOrderCase;
import ua.com.renritra.lib.features.shared.BaseFragment;
import ua.com.renritra.lib.features.shared.events.SpecialEventsCase;
import ua.com.renritra.lib.features.shared.formatters.CostFormatter;

public final class HistoryOrderDetailsFragment_OLD_MembersInjector implements MembersInjector<HistoryOrderDetailsFragment_OLD> {
    /**
     * Sets the fields declared on BaseFragment, which this class never touches itself.
     */
    private final MembersInjector<BaseFragment> supertypeInjector;
    private final Provider<RateOrderCase> rateOrderCaseProvider;
    private final Provider<CostFormatter> costFormatterProvider;
    private final Provider<OrderModel> orderModelProvider;
    private final Provider<OrderCase> orderCaseProvider;
    private final Provider<HistoryCase> historyCaseProvider;
    private final Provider<SpecialEventsCase> specialEventsCaseProvider;

    public HistoryOrderDetailsFragment_OLD_MembersInjector(MembersInjector<BaseFragment> supertypeInjector, Provider<RateOrderCase> rateOrderCaseProvider, Provider<CostFormatter> costFormatterProvider, Provider<OrderModel> orderModelProvider, Provider<OrderCase> orderCaseProvider, Provider<HistoryCase> historyCaseProvider, Provider<SpecialEventsCase> specialEventsCaseProvider) {
        // These assert statements only check when the JVM runs with assertions enabled; otherwise
        // a null argument is stored and only fails later, as a NullPointerException inside
        // injectMembers.
        assert supertypeInjector != null;
        this.supertypeInjector = supertypeInjector;
        assert rateOrderCaseProvider != null;
        this.rateOrderCaseProvider = rateOrderCaseProvider;
        assert costFormatterProvider != null;
        this.costFormatterProvider = costFormatterProvider;
        assert orderModelProvider != null;
        this.orderModelProvider = orderModelProvider;
        assert orderCaseProvider != null;
        this.orderCaseProvider = orderCaseProvider;
        assert historyCaseProvider != null;
        this.historyCaseProvider = historyCaseProvider;
        assert specialEventsCaseProvider != null;
        this.specialEventsCaseProvider = specialEventsCaseProvider;
    }

    @Override
    public void injectMembers(HistoryOrderDetailsFragment_OLD instance) {
        // Checked before the supertype injector runs, so no provider is called for a null
        // instance.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Inherited fields are filled first, then the six subclass fields in declaration order;
        // each get() happens here at injection time, not when the injector was built.
        supertypeInjector.injectMembers(instance);
        instance.rateOrderCase = rateOrderCaseProvider.get();
        instance.costFormatter = costFormatterProvider.get();
        instance.orderModel = orderModelProvider.get();
        instance.orderCase = orderCaseProvider.get();
        instance.historyCase = historyCaseProvider.get();
        instance.specialEventsCase = specialEventsCaseProvider.get();
    }

    /**
     * Takes the same arguments in the same order as the constructor and does nothing beyond
     * calling it.
     */
    public static MembersInjector<HistoryOrderDetailsFragment_OLD> create(MembersInjector<BaseFragment> supertypeInjector, Provider<RateOrderCase> rateOrderCaseProvider, Provider<CostFormatter> costFormatterProvider, Provider<OrderModel> orderModelProvider, Provider<OrderCase> orderCaseProvider, Provider<HistoryCase> historyCaseProvider, Provider<SpecialEventsCase> specialEventsCaseProvider) {
        return new HistoryOrderDetailsFragment_OLD_MembersInjector(supertypeInjector, rateOrderCaseProvider, costFormatterProvider, orderModelProvider, orderCaseProvider, historyCaseProvider, specialEventsCaseProvider);
    }
}
