/*
 * Fills the injectable fields of a HistoryOrdersFragment. The BaseFragment injector handles the
 * inherited fields first, and then five providers each supply one field of the subclass. The
 * constructor only stores the injector and the providers; nothing is fetched from them until
 * injectMembers runs, so each call takes whatever the providers return at that moment. Callers go
 * through create, which passes its six arguments straight to the constructor in the same order.
 */
package ua.com.renritra.lib.features.order_history;

import javax.inject.Provider;
import dagger.MembersInjector;
import ua.com.renritra.lib.data.ApplicationUsageStorage;
import ua.com.renritra.lib.features.order.OrderCase;
import ua.com.renritra.lib.features.order.OrderModel;
import ua.com.renritra.lib.features.rate_order.RateOrderCase;
import ua.com.renritra.lib.features.shared.BaseFragment;

public final class HistoryOrdersFragment_MembersInjector implements MembersInjector<HistoryOrdersFragment> {
    /**
     * Covers the fields declared on BaseFragment, so this class only assigns the fields
     * HistoryOrdersFragment adds.
     */
    private final MembersInjector<BaseFragment> supertypeInjector;
    private final Provider<RateOrderCase> rateOrderCaseProvider;
    private final Provider<HistoryCase> historyCaseProvider;
    private final Provider<ApplicationUsageStorage> usageStorageProvider;
    private final Provider<OrderModel> orderModelProvider;
    private final Provider<OrderCase> orderCaseProvider;

    public HistoryOrdersFragment_MembersInjector(
            MembersInjector<BaseFragment> supertypeInjector,
            Provider<RateOrderCase> rateOrderCaseProvider,
            Provider<HistoryCase> historyCaseProvider,
            Provider<ApplicationUsageStorage> usageStorageProvider,
            Provider<OrderModel> orderModelProvider,
            Provider<OrderCase> orderCaseProvider) {
        // These asserts run only when the JVM has assertions enabled. Without them a null argument
        // is stored as it is, and the failure shows up later, on the first get() in injectMembers.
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
        // A null fragment is rejected before any injector or provider is touched.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // This runs first so base-class fields are set before any subclass field. Each of the five
        // assignments below then calls get() once per injection, in the listed order.
        supertypeInjector.injectMembers(instance);
        instance.rateOrderCase = rateOrderCaseProvider.get();
        instance.historyCase = historyCaseProvider.get();
        instance.usageStorage = usageStorageProvider.get();
        instance.orderModel = orderModelProvider.get();
        instance.orderCase = orderCaseProvider.get();
    }

    /**
     * This static factory takes the same arguments in the same order as the constructor and only
     * forwards them.
     */
    public static MembersInjector<HistoryOrdersFragment> create(
            MembersInjector<BaseFragment> supertypeInjector,
            Provider<RateOrderCase> rateOrderCaseProvider,
            Provider<HistoryCase> historyCaseProvider,
            Provider<ApplicationUsageStorage> usageStorageProvider,
            Provider<OrderModel> orderModelProvider,
            Provider<OrderCase> orderCaseProvider) {
        return new HistoryOrdersFragment_MembersInjector(
                supertypeInjector,
                rateOrderCaseProvider,
                historyCaseProvider,
                usageStorageProvider,
                orderModelProvider,
                orderCaseProvider);
    }
}
