package ua.com.renritra.domain.usecase.order

import ua.com.renritra.domain.models.mapper.Mapper
import ua.com.renritra.domain.models.order.active.DiscountLegacy
import ua.com.renritra.domain.models.order.active.OrderCostFares
import ua.com.renritra.domain.models.order.active.ProductFare
import ua.com.renritra.domain.models.order.create.DiscountResponse
import ua.com.renritra.domain.models.order.create.FareEstimatesResponse
import ua.com.renritra.domain.models.order.create.ProductFareEntity
import ua.com.renritra.domain.models.order.create.ProductParams
import ua.com.renritra.domain.models.payment.PaymentMethod
import ua.com.renritra.domain.models.payment.PaymentTypes
import ua.com.renritra.domain.util.isNullOrEmpty

class FareEstimatesResponseMapper(private val carType: String,
                                  private val productParams: ProductParams,
                                  private val currency: String,
                                  private val userExtraCost: Float,
                                  private val paymentMethod: PaymentMethod,
                                  private val updateProductFares: Boolean)
    : Mapper<FareEstimatesResponse, OrderCostFares>() {

    override fun map(from: FareEstimatesResponse): OrderCostFares {
        // Throws NoSuchElementException when no product fare matches carType, ignoring case.
        with(from.productFares.first { it.productType.equals(carType, ignoreCase = true) }) {
            val deliveryCosts = getDeliverySurcharge(this)
            // A delivery surcharge is added to both the low and high estimates.
            return OrderCostFares(low + deliveryCosts,
                    high + deliveryCosts, findCashlessDiscount(from.discounts), multiplier, extra, userExtraCost, currency,
                    if (updateProductFares) {
                        from.productFares.map {
                            // Each product's shown price is its extra plus its low estimate.
                            ProductFare(it.productType, it.extra + it.low, it.multiplier, currency,
                                    hasConditions = !it.conditions.isNullOrEmpty(), discount = it.discount?.let { d ->
                                DiscountResponseMapper().map(d)
                            })
                        }
                    } else null)
        }
    }

    private fun getDeliverySurcharge(productFareEntity: ProductFareEntity): Float {
        val deliveryType = productParams.deliveryParams?.deliveryType
        // The surcharge applies only to the delivery car type, taken from the condition whose
        // value matches the chosen delivery type, else 0.
        return if ("delivery".equals(carType, ignoreCase = true) && productFareEntity.conditions != null) {
            productFareEntity.conditions.firstOrNull { it.value == deliveryType }?.surcharge ?: 0F
        } else 0F
    }

    private fun findCashlessDiscount(list: List<DiscountResponse>): DiscountLegacy? {
        // The legacy discount is offered only for card or Google Pay, taking the first one scoped
        // private_cashless.
        return if (PaymentTypes.isCardOrGooglePay(paymentMethod.paymentType)) {
            list.firstOrNull { it.scopes.contains("private_cashless") }?.let {
                DiscountLegacy(it.amount, it.id)
            }
        } else {
            null
        }
    }
}
