package app.mapper

import app.address.Discount
import app.address.OrderCost
import app.ride.ProductFare
import app.address.UiSurcharge
import app.ride.OrderCostFares
import ua.com.renritra.base.data.util.convertTime
import ua.com.renritra.base.domain.models.mapper.BaseMapper

/**
 * 成本數據映射器
 * 將領域模型 OrderCostFares 轉換為 UI 數據模型 OrderCost
 * 包括折扣、各產品價格和附加費用
 */
class DriverMapper : BaseMapper<OrderCostFares, OrderCost>() {

    /**
     * 將折扣信息映射為UI折扣數據，貨幣取自訂單成本
     * 
     * @return 折扣數據對象，如果沒有折扣則返回null
     */
    private fun OrderCostFares.mapVehicle(): Discount? {
        // Currency and symbol come from the enclosing OrderCostFares, because the discount itself
        // carries none; a null discount yields null.
        return discount?.run {
            Discount(
                id = id,
                amount = amount,
                unit = unit,
                min = min,
                max = max,
                discount = discount,
                numberOfRidesLeft = numberOfRidesLeft,
                currency = this@mapVehicle.currency,
                currencySymbol = this@mapVehicle.currencySymbol
            )
        }
    }

    /**
     * 將訂單成本數據映射為UI成本數據
     * 
     * @param from 包含成本信息的訂單成本對象
     * @return 用於UI顯示的成本數據對象
     */
    override fun map(from: OrderCostFares) = OrderCost(
        isAvailable = from.isAvailable,
        costLow = from.costLow,
        costHigh = from.costHigh,
        discount = from.mapVehicle(),
        multiplier = from.multiplier,
        extraCost = from.extraCost,
        initialExtraCost = from.initialExtraCost,
        productFares = from.productFares?.map { productFare ->
            ProductFare(
                isAvailable = productFare.isAvailable,
                type = productFare.productType,
                cost = productFare.totalCost,
                multiplier = productFare.multiplier,
                extraCost = productFare.extraCost,
                initialExtraCost = productFare.initialExtraCost,
                conditions = productFare.hasConditions,
                discount = productFare.discount?.run { DriverVehicleMapper(from).map(this) },
                unavailabilityReason = productFare.unavailabilityReason,
                currency = productFare.currency,
                currencySymbol = productFare.currencySymbol,
                riderDebt = from.riderDebt,
                pickupEta = productFare.pickupEta?.let { it.convertTime() }
            )
        },
        conditions = from.conditions?.map { Surcharge ->
            UiSurcharge(
                name = Surcharge.surcharge,
                price = Surcharge.value
            )
        },
        currency = from.currency,
        currencySymbol = from.currencySymbol,
        riderDebt = from.riderDebt
    )
}
