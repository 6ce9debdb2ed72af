package ua.com.renritra.lib.features.order_history.details;

import ua.com.evrivel.internal.acj;
import ua.com.evrivel.internal.yk;
import ua.com.renritra.lib.features.order.OrderCase;
import ua.com.renritra.lib.features.order.OrderModel;
import ua.com.renritra.lib.features.order_history.HistoryCase;
import ua.com.renritra.lib.features.rate_order.RateOrderCase;
import ua.com.renritra.lib.features.shared.BaseFragment;
import ua.com.renritra.lib.features.shared.events.SpecialEventsCase;
import ua.com.renritra.lib.features.shared.formatters.CostFormatter;

/**
 * Fills the injectable fields of HistoryOrderDetailsFragment_OLD from one provider per field,
 * after the BaseFragment fields.
 */
public final class HistoryOrderDetailsFragment_OLD_MembersInjector implements yk<HistoryOrderDetailsFragment_OLD> {
    private final yk<BaseFragment> supertypeInjector;
    private final acj<RateOrderCase> rateOrderCaseProvider;
    private final acj<CostFormatter> costFormatterProvider;
    private final acj<OrderModel> orderModelProvider;
    private final acj<OrderCase> orderCaseProvider;
    private final acj<HistoryCase> historyCaseProvider;
    private final acj<SpecialEventsCase> specialEventsCaseProvider;

    public HistoryOrderDetailsFragment_OLD_MembersInjector(yk<BaseFragment> supertypeInjector, acj<RateOrderCase> rateOrderCaseProvider, acj<CostFormatter> costFormatterProvider, acj<OrderModel> orderModelProvider, acj<OrderCase> orderCaseProvider, acj<HistoryCase> historyCaseProvider, acj<SpecialEventsCase> specialEventsCaseProvider) {
        // These asserts only run when assertions are enabled; otherwise a null provider surfaces
        // later as a NullPointerException in injectMembers.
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
        // Fails fast with a clear message instead of an anonymous NullPointerException at the
        // first field write.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Superclass fields are injected first, so BaseFragment state is in place before the
        // subclass fields are set.
        supertypeInjector.injectMembers(instance);
        // Each get() call happens per injection, so whether two fragments share an instance
        // depends on each provider, not on this class.
        instance.rateOrderCase = rateOrderCaseProvider.get();
        instance.costFormatter = costFormatterProvider.get();
        instance.orderModel = orderModelProvider.get();
        instance.orderCase = orderCaseProvider.get();
        instance.historyCase = historyCaseProvider.get();
        instance.specialEventsCase = specialEventsCaseProvider.get();
    }

    /**
     * Static factory with the same parameter order as the constructor; callers must keep that
     * order when adding a dependency.
     */
    public static yk<HistoryOrderDetailsFragment_OLD> create(yk<BaseFragment> supertypeInjector, acj<RateOrderCase> rateOrderCaseProvider, acj<CostFormatter> costFormatterProvider, acj<OrderModel> orderModelProvider, acj<OrderCase> orderCaseProvider, acj<HistoryCase> historyCaseProvider, acj<SpecialEventsCase> specialEventsCaseProvider) {
        return new HistoryOrderDetailsFragment_OLD_MembersInjector(supertypeInjector, rateOrderCaseProvider, costFormatterProvider, orderModelProvider, orderCaseProvider, historyCaseProvider, specialEventsCaseProvider);
    }
}
