package ua.com.renritra.lib.features.order_history;

import ua.com.evrivel.internal.acj;
import ua.com.evrivel.internal.yk;
import ua.com.renritra.lib.data.ApplicationUsageStorage;
import ua.com.renritra.lib.features.order.OrderCase;
import ua.com.renritra.lib.features.order.OrderModel;
import ua.com.renritra.lib.features.rate_order.RateOrderCase;
import ua.com.renritra.lib.features.shared.BaseFragment;

/**
 * Injects the fields of HistoryOrdersFragment that this class declares, after delegating the
 * inherited BaseFragment fields to the supertype injector.
 */
public final class HistoryOrdersFragment_MembersInjector implements yk<HistoryOrdersFragment> {
    private final yk<BaseFragment> supertypeInjector;
    private final acj<RateOrderCase> rateOrderCaseProvider;
    private final acj<HistoryCase> historyCaseProvider;
    private final acj<ApplicationUsageStorage> usageStorageProvider;
    private final acj<OrderModel> orderModelProvider;
    private final acj<OrderCase> orderCaseProvider;

    public HistoryOrdersFragment_MembersInjector(
            yk<BaseFragment> supertypeInjector,
            acj<RateOrderCase> rateOrderCaseProvider,
            acj<HistoryCase> historyCaseProvider,
            acj<ApplicationUsageStorage> usageStorageProvider,
            acj<OrderModel> orderModelProvider,
            acj<OrderCase> orderCaseProvider) {
        // These asserts only run when assertions are enabled; otherwise a null provider goes
        // unnoticed until injectMembers calls it.
        assert supertypeInjector != null;
        this.supertypeInjector = supertypeInjector;
        assert rateOrderCaseProvider != null;
        this.rateOrderCaseProvider = rateOrderCaseProvider;
        assert historyCaseProvider != null;
        this.historyCaseProvider = historyCaseProvider;
        assert usageStorageProvider != null;
        this.usageStorageProvider = usageStorageProvider;
        assert orderModelProvider != null;
        this.orderModelProvider = orderModelProvider;
        assert orderCaseProvider != null;
        this.orderCaseProvider = orderCaseProvider;
    }

    @Override
    public void injectMembers(HistoryOrdersFragment instance) {
        // Fails fast with a clear message instead of letting the supertype injector or the first
        // field write hit null.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Base fields are filled first, so by the time the subclass fields are set the inherited
        // ones are already in place.
        supertypeInjector.injectMembers(instance);
        // Each provider is asked again on every injection, so whether instances are shared depends
        // on how that provider was built.
        instance.rateOrderCase = rateOrderCaseProvider.get();
        instance.historyCase = historyCaseProvider.get();
        instance.usageStorage = usageStorageProvider.get();
        instance.orderModel = orderModelProvider.get();
        instance.orderCase = orderCaseProvider.get();
    }

    /**
     * Static factory with the same argument order as the constructor; the component code calls
     * this rather than the constructor.
     */
    public static yk<HistoryOrdersFragment> create(
            yk<BaseFragment> supertypeInjector,
            acj<RateOrderCase> rateOrderCaseProvider,
            acj<HistoryCase> historyCaseProvider,
            acj<ApplicationUsageStorage> usageStorageProvider,
            acj<OrderModel> orderModelProvider,
            acj<OrderCase> orderCaseProvider) {
        return new HistoryOrdersFragment_MembersInjector(
                supertypeInjector,
                rateOrderCaseProvider,
                historyCaseProvider,
                usageStorageProvider,
                orderModelProvider,
                orderCaseProvider);
    }
}
