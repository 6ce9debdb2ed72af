/*
 * Sets RoadTrafficDialog's costFormatter and orderModel from Dagger providers. It first runs the
 * BaseDialogFragment injector on the same instance, so inherited fields are filled before the
 * dialog's own. create only forwards to the constructor. The asserts on the providers run only
 * with assertions enabled, and a null target throws a NullPointerException before any provider is
 * queried.
 */
package ua.com.renritra.lib.features.search.road_traffic;

import javax.inject.Provider;
import dagger.MembersInjector;
import ua.com.renritra.lib.features.order.OrderModel;
import ua.com.renritra.lib.features.shared.dialogues.BaseDialogFragment;
import ua.com.renritra.lib.features.shared.formatters.CostFormatter;

public final class RoadTrafficDialog_MembersInjector implements MembersInjector<RoadTrafficDialog> {
    private final MembersInjector<BaseDialogFragment> supertypeInjector;
    private final Provider<CostFormatter> costFormatterProvider;
    private final Provider<OrderModel> orderModelProvider;

    public RoadTrafficDialog_MembersInjector(MembersInjector<BaseDialogFragment> supertypeInjector, Provider<CostFormatter> costFormatterProvider, Provider<OrderModel> orderModelProvider) {
        assert supertypeInjector != null;
        this.supertypeInjector = supertypeInjector;
        assert costFormatterProvider != null;
        this.costFormatterProvider = costFormatterProvider;
        assert orderModelProvider != null;
        this.orderModelProvider = orderModelProvider;
    }

    @Override
    public void injectMembers(RoadTrafficDialog instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        supertypeInjector.injectMembers(instance);
        // Each call asks the providers again, so whether the dialog shares these objects with
        // other screens depends on how they are bound.
        instance.costFormatter = costFormatterProvider.get();
        instance.orderModel = orderModelProvider.get();
    }

    public static MembersInjector<RoadTrafficDialog> create(MembersInjector<BaseDialogFragment> supertypeInjector, Provider<CostFormatter> costFormatterProvider, Provider<OrderModel> orderModelProvider) {
        return new RoadTrafficDialog_MembersInjector(supertypeInjector, costFormatterProvider, orderModelProvider);
    }
}
