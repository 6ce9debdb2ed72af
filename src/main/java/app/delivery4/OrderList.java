/*
 * Gson wrapper for a JSON object whose items array holds Order records; items is null if the key
 * is absent.
 */
package app.delivery4;

import androidx.compose.runtime.internal.StabilityInferred;

import java.util.List;

@StabilityInferred(parameters = 0)
public final class OrderList {
    @com.google.gson.annotations.SerializedName("items")
    private List<Order> items;

    public OrderList() {
    }

    public final List<Order> getItems() {
        return this.items;
    }
}
