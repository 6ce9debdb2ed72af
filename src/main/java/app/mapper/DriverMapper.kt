/*
 * Converts an order cost estimate into the UI cost model, copying the top-level price fields,
 * turning each product fare into a UIProductFare and each surcharge into a UISurcharge. Discounts
 * at both levels go through a DriverVehicleMapper built with the whole cost object, so every
 * discount shows the order-level currency and symbol, not the product fare's own.
 */
package app.mapper

import app.address.OrderCost
import app.address.UIProductFare
import app.address.UISurcharge
import app.ride.OrderCostFares
import ua.com.renritra.base.data.util.roundToMinutes
import ua.com.renritra.base.domain.models.mapper.BaseMapper

/**
 * 成本數據映射器
 * 將領域模型 OrderCostFares 轉換為 UI 數據模型 OrderCost
 * 包括折扣、各產品價格和附加費用
 */
class DriverMapper : BaseMapper<OrderCostFares, OrderCost>() {

    /**
     * A null product fare list or condition list stays null rather than becoming empty. Each
     * product's riderDebt is taken from the order, not the fare, and the pickup ETA is rounded
     * only when present.
     */
    override fun map(from: OrderCostFares) = OrderCost(
        available = from.available,
        costLow = from.costLow,
        costHigh = from.costHigh,
        discount = from.discount?.let { DriverVehicleMapper(from).map(it) },
        multiplier = from.multiplier,
        extraCost = from.extraCost,
        initialExtraCost = from.initialExtraCost,
        productEstimates = from.productFares?.map { productFare ->
            UIProductFare(
                available = productFare.available,
                productType = productFare.productType,
                cost = productFare.totalCost,
                multiplier = productFare.multiplier,
                extraCost = productFare.extraCost,
                initialExtraCost = productFare.initialExtraCost,
                hasConditions = productFare.hasConditions,
                discount = productFare.discount?.let { DriverVehicleMapper(from).map(it) },
                unavailabilityReason = productFare.unavailabilityReason,
                currency = productFare.currency,
                currencySymbol = productFare.currencySymbol,
                riderDebt = from.riderDebt,
                pickupEtaInMinutes = productFare.pickupEta?.let { roundToMinutes(it) }
            )
        },
        conditions = from.conditions?.map { surcharge ->
            UISurcharge(
                surcharge = surcharge.surcharge,
                value = surcharge.value
            )
        },
        currency = from.currency,
        currencySymbol = from.currencySymbol,
        riderDebt = from.riderDebt
    )
}
