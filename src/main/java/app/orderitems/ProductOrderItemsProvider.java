/*
 * Supplies the fixed order-screen item types for a product order, wrapped in an ItemList: rider
 * debt, discount, product info, price with divider, then multi details.
 */
package app.orderitems;

import androidx.compose.runtime.internal.StabilityInferred;

import java.util.ArrayList;

import items.ItemList;
import steps.OrderItemType;

@StabilityInferred(parameters = 0)
public final class ProductOrderItemsProvider {

    private ItemList buildDefaultItems() {
        ArrayList<OrderItemType> arrayList = new ArrayList<>();
        arrayList.add(OrderItemType.ORDER_RIDER_DEBT_ITEM);
        arrayList.add(OrderItemType.ORDER_DISCOUNT_ITEM);
        // This third entry is the only one that differs from the car provider's list, which has
        // the car class carousel here.
        arrayList.add(OrderItemType.ORDER_PRODUCT_INFO_ITEM);
        arrayList.add(OrderItemType.ORDER_PRICE_WITH_DIVIDER_ITEM);
        arrayList.add(OrderItemType.ORDER_MULTI_DETAILS_ITEM);
        return new ItemList(arrayList);
    }

    public ItemList getItems() {
        return buildDefaultItems();
    }
}
