/*
 * Turns a fare quote into the UI order-cost model. map builds the cost part from the fare's cost
 * block, an optional discount part from its promo code, and a debt amount. It then sets minOffset
 * after construction. The discount part reuses the cost block's agreed amount and city id.
 */
package app.mapper7

import app.delivery.CostFare
import app.delivery.PromoCode
import app.delivery2.DeliveryUICost
import app.delivery2.DeliveryUIOrderCost
import app.delivery2.DeliveryUIPromocode
import app.delivery2.DiscountType
import ua.com.renritra.base.domain.models.mapper.BaseMapper

class FareMapper : BaseMapper<CostFare, DeliveryUIOrderCost>() {

  override fun map(from: CostFare): DeliveryUIOrderCost = DeliveryUIOrderCost(
      from.fareId,
      mapPricing(from),
      mapDiscount(from),
      from.debt?.toFloat() ?: 0f
  ).apply {
    minOffset = from.cost.paymentMethod
  }

  //region [Mapping]
  private fun mapDiscount(fare: CostFare): DeliveryUIPromocode? {
    // Without a promo code the discount part is null, and missing min or max amounts become 0.
    val promo = fare.promoCode ?: return null

    return DeliveryUIPromocode(
        promo.id,
        promo.percent,
        parseDiscountType(promo),
        promo.maxAmount ?: 0,
        promo.minAmount ?: 0,
        promo.maxUses,
        promo.usesLeft,
        fare.cost.agreedAmount,
        fare.cost.cityId
    )
  }

  private fun mapPricing(fare: CostFare): DeliveryUICost {
    val cost = fare.cost
    return DeliveryUICost(
        cost.extraCost, cost.initialExtraCost, cost.isToDoor,
        cost.totalCost.toFloat(), cost.agreedAmount, cost.cityId, cost.route
    )
  }
  //endregion

  private fun parseDiscountType(promoCode: PromoCode): DiscountType? = when {
    // Matching ignores case, so "FIXED" and "Fixed" both give FIXED, and any other type string
    // gives a null discount type.
    promoCode.type.lowercase() == "fixed" -> DiscountType.FIXED
    promoCode.type.lowercase() == "percentage" -> DiscountType.PERCENTAGE
    else -> null
  }

  private companion object
}
