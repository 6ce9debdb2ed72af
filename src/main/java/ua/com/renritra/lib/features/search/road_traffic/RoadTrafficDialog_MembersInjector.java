package ua.com.renritra.lib.features.search.road_traffic;

import ua.com.evrivel.internal.acj;
import ua.com.evrivel.internal.yk;
import ua.com.renritra.lib.features.order.OrderModel;
import ua.com.renritra.lib.features.shared.dialogues.BaseDialogFragment;
import ua.com.renritra.lib.features.shared.formatters.CostFormatter;

/**
 * Fills the costFormatter and orderModel fields of RoadTrafficDialog, after the BaseDialogFragment
 * fields have been filled.
 */
public final class RoadTrafficDialog_MembersInjector implements yk<RoadTrafficDialog> {
    private final yk<BaseDialogFragment> supertypeInjector;
    private final acj<CostFormatter> costFormatterProvider;
    private final acj<OrderModel> orderModelProvider;

    public RoadTrafficDialog_MembersInjector(yk<BaseDialogFragment> supertypeInjector, acj<CostFormatter> costFormatterProvider, acj<OrderModel> orderModelProvider) {
        // Asserts only run when assertions are enabled, so a null provider is not rejected here
        // otherwise.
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
        // Supertype fields are injected first, so the base dialog is set up before this subclass's
        // fields.
        supertypeInjector.injectMembers(instance);
        instance.costFormatter = costFormatterProvider.get();
        instance.orderModel = orderModelProvider.get();
    }

    public static yk<RoadTrafficDialog> create(yk<BaseDialogFragment> supertypeInjector, acj<CostFormatter> costFormatterProvider, acj<OrderModel> orderModelProvider) {
        return new RoadTrafficDialog_MembersInjector(supertypeInjector, costFormatterProvider, orderModelProvider);
    }
}
