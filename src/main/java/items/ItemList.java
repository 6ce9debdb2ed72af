package items;

import java.util.List;

import steps.OrderItemType;

/**
 * The cards of an order form step, in display order (the providers build a new list each time).
 */
public final class ItemList {

    private final List<OrderItemType> items;

    public ItemList(List<OrderItemType> items) {
        this.items = items;
    }

    public List<OrderItemType> getItems() {
        return items;
    }
}
