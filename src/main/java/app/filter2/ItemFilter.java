/*
 * Predicate that decides whether an active delivery order is kept.
 */
package app.filter2;

import org.jetbrains.annotations.NotNull;

import app.order.model.DeliveryActiveOrder;

public interface ItemFilter {

	boolean matches(@NotNull DeliveryActiveOrder item);
}
