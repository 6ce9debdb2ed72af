package mapstate

import service.api.ServiceProvider

/**
 * The host activity's side of the rate-order screen: the state of the rated order, whose map state
 * the host's map shows behind the rating.
 */
interface OrderCostHelper {
    fun setRatingTarget(target: ServiceProvider)
}
