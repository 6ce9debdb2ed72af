/*
 * Converts a fare estimate response into the cost model for one car type fixed at construction. It
 * selects that type's product fare and adds a condition-based surcharge to its low and high costs.
 * It also maps every product in the response into a ProductFare list that carries the response
 * currency. The surcharge lookup depends on productParams, so each instance fits only one car type
 * and one set of chosen options.
 */
package app.order

import app.ride.OrderCostFares
import app.ride.ProductFare
import app.ride.ProductSurcharge
import app.util.isNullOrEmpty
import ua.com.renritra.base.domain.models.mapper.BaseMapper
import ua.com.renritra.domain.models.order.create.FareEstimatesResponse
import ua.com.renritra.domain.models.order.create.ProductFareEntity
import ua.com.renritra.domain.models.order.create.ProductParams

class FareEstimateMapper(private val carType: String, private val productParams: ProductParams) : BaseMapper<FareEstimatesResponse, OrderCostFares>() {

    // Extra cost of the condition that matches the option chosen for this car type
    private fun calculateSurcharge(productFareEntity: ProductFareEntity): Float {
        // Car types are compared case-insensitively. Each branch matches condition values against
        // a different ProductParams field. The first equal condition supplies the surcharge. Null
        // conditions, no match or any other car type give 0.
        return when {
            "delivery".equals(carType, ignoreCase = true) -> productFareEntity.conditions?.firstOrNull {
                it.value == productParams.deliveryParams?.deliveryType
            }?.surcharge ?: 0.0f
            "minivan".equals(carType, ignoreCase = true) -> productFareEntity.conditions?.firstOrNull {
                it.value == productParams.seatsCount
            }?.surcharge ?: 0.0f
            "kids".equals(carType, ignoreCase = true) -> productFareEntity.conditions?.firstOrNull {
                it.value == productParams.carSeatType
            }?.surcharge ?: 0.0f
            "driver".equals(carType, ignoreCase = true) -> productFareEntity.conditions?.firstOrNull {
                it.value == productParams.transmissionType
            }?.surcharge ?: 0.0f
            else -> 0.0f
        }
    }

    /**
     * first throws NoSuchElementException when no product type matches carType.
     */
    override fun map(from: FareEstimatesResponse): OrderCostFares =
            from.productFares
                    .first { it.productType.equals(carType, ignoreCase = true) }
                    .let {
                        // The surcharge applies to both bounds: low 100, high 120 and surcharge 15
                        // give costLow 115 and costHigh 135.
                        val productSurcharge = calculateSurcharge(it)
                        OrderCostFares(
                                available = it.available,
                                costLow = it.low + productSurcharge,
                                costHigh = it.high + productSurcharge,
                                multiplier = it.multiplier,
                                extraCost = it.extra,
                                initialExtraCost = it.initialExtraCost,
                                productFares = from.productFares.map {
                                    // Here it is each product in the response, which shadows the
                                    // selected fare. Its totalCost is low plus extra with no
                                    // surcharge, so low 80 and extra 10 give 90.
                                    val currency = from.currency
                                    val currencySymbol = from.currencySymbol
                                    ProductFare(
                                            available = it.availability.available,
                                            productType = it.productType,
                                            totalCost = it.low + it.extra,
                                            multiplier = it.multiplier,
                                            extraCost = it.extra,
                                            initialExtraCost = it.initialExtraCost,
                                            hasConditions = !it.conditions.isNullOrEmpty(),
                                            discount = it.discount?.let { PromoDiscountFareMapper().map(it) },
                                            unavailabilityReason = it.availability.unavailabilityReason,
                                            currency = currency,
                                            currencySymbol = currencySymbol,
                                            pickupEta = it.pickupEta
                                    )
                                },
                                discount = it.discount?.let { PromoDiscountFareMapper().map(it) },
                                conditions = it.conditions?.map {
                                    // Conditions are copied field for field. A null conditions
                                    // list stays null rather than becoming empty.
                                    ProductSurcharge(
                                            surcharge = it.surcharge,
                                            value = it.value
                                    )
                                },
                                distanceMeters = from.route?.distanceMeters,
                                durationSeconds = from.route?.durationSeconds,
                                currency = from.currency,
                                currencySymbol = from.currencySymbol,
                                riderDebt = from.riderDebt)
                    }
}
