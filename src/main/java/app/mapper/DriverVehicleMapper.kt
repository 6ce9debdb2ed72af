/*
 * Maps a domain discount to the UI discount, copying its amount and limits and renaming
 * numberOfRidesLeft to numberOfRides, with currency fields taken from the optional cost object
 * given to the constructor.
 */
package app.mapper

import app.ride.Discount
import app.ride.OrderCostFares
import ua.com.renritra.base.domain.models.mapper.BaseMapper

/**
 * 折扣數據映射器
 * 將領域層折扣轉換為UI折扣模型，貨幣信息取自訂單成本
 * 
 * @property driver 訂單成本對象，提供貨幣和貨幣符號
 */
class DriverVehicleMapper(
    private val driver: OrderCostFares? = null
) :
    BaseMapper<Discount, app.address.Discount>() {

    /**
     * 將折扣數據映射為UI折扣模型
     * 沒有訂單成本時貨幣為空白
     * 
     * @param from 來自領域層的折扣數據
     * @return 用於UI顯示的折扣數據
     */
    override fun map(from: Discount) = with(from) {
        // Without a cost object, both currency and currency symbol become empty strings.
        app.address.Discount(
            id = id,
            amount = amount,
            unit = unit,
            min = min,
            max = max,
            discount = discount,
            numberOfRides = numberOfRidesLeft,
            currency = driver?.currency.orEmpty(),
            currencySymbol = driver?.currencySymbol.orEmpty()
        )
    }
}
