/*
 * Supplies the fixed order-screen item types for a car order, wrapped in an ItemList: rider debt,
 * discount, vertical car class carousel, price with divider, then multi details.
 */
package app.orderitems;

import androidx.compose.runtime.internal.StabilityInferred;

import java.util.ArrayList;

import items.ItemList;
import steps.OrderItemType;

@StabilityInferred(parameters = 0)
public final class CarOrderItemsProvider {

    private ItemList buildDefaultItems() {
        ArrayList<OrderItemType> arrayList = new ArrayList<>();
        arrayList.add(OrderItemType.ORDER_RIDER_DEBT_ITEM);
        arrayList.add(OrderItemType.ORDER_DISCOUNT_ITEM);
        arrayList.add(OrderItemType.CAR_CLASS_CAROUSEL_VERTICAL_TYPE_ITEM);
        arrayList.add(OrderItemType.ORDER_PRICE_WITH_DIVIDER_ITEM);
        arrayList.add(OrderItemType.ORDER_MULTI_DETAILS_ITEM);
        return new ItemList(arrayList);
    }

    /**
     * Builds a new list and ItemList on every call, so callers never share one instance.
     */
    public ItemList getItems() {
        return buildDefaultItems();
    }
}
