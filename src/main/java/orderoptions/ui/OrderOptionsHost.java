/*
 * Lets an order-options screen report the chosen OrderOptionItem and obtain an
 * OrderOptionsViewModel from its host.
 */
package orderoptions.ui;

import app.order.ui.OrderOptionItem;
import ua.com.renritra.screen.flow.orderoptions.OrderOptionsViewModel;

public interface OrderOptionsHost {

    void onOrderOptionSelected(OrderOptionItem item);

    OrderOptionsViewModel getOrderOptionsViewModel();
}
