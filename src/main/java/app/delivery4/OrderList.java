package app.delivery4;

import androidx.compose.runtime.internal.StabilityInferred;

import java.util.List;

@StabilityInferred(parameters = 0)
public final class OrderList {
    /**
     * Null, not empty, when the "items" key is missing.
     */
    @e5.c_2("items")
    private List<Order> items;

    public OrderList() {
    }

    public final List<Order> getItems() {
        return this.items;
    }
}
