/*
 * Builds the parameters for a cost request from the user's order request. The rider, additional
 * services, product conditions, car class and route are each converted by a helper. The
 * constructor supplies the city ID used for the route, the fare ID, and the car classes whose
 * types are all sent as products, not only the selected one.
 */
package app.mapper

import app.places.PlaceMapper
import app.mapping.toOrderModel
import app.order.ui.OrderRequest
import app.order.ui.Rider
import app.order.ui.UiCarClass
import app.ride.AddCondition
import ua.com.renritra.base.domain.models.mapper.BaseMapper
import ua.com.renritra.domain.models.order.active.OrderRider
import ua.com.renritra.domain.models.order.create.OrderCostParams

/**
 * 訂單成本請求數據映射器
 * 將用戶的訂單請求數據轉換為訂單成本參數數據
 * 
 * @property defaultCityId 默認城市ID
 * @property fareId 價格ID標識
 * @property carClasses 可用車型列表
 */
class OrderCostMapper(
    private val defaultCityId: Int,
    private val fareId: String,
    private val carClasses: List<UiCarClass>
) : BaseMapper<OrderRequest, OrderCostParams>() {

    /**
     * 獲取乘客手機號碼
     * 將乘客的國碼和電話號碼合併，沒有乘客時返回空白
     * 
     * @param rider 乘客信息
     * @return 完整的手機號碼字符串
     */
    private fun riderPhoneNumber(rider: Rider?) = with(rider) {
        // The parts are joined with nothing between them, e.g. "+1" and "5550100" give
        // "+15550100".
        if (this != null) dialCode + phoneNumber else ""
    }

    /**
     * 映射乘客信息
     * 將UI層的乘客信息轉換為領域層模型
     */
    private fun OrderRequest.mapRider(): OrderRider {

        // With no rider, both the phone and the first name are empty strings.
        val phone = riderPhoneNumber(rider)
        val name = rider?.name.orEmpty()
        return OrderRider(phone = phone, firstName = name)
    }

    /**
     * 映射附加服務
     * 將訂單請求中的附加服務轉換為領域模型
     */
    private fun OrderRequest.mapRoute(): List<AddCondition>? = PriceOptionMapper().reverseMapList(additionalServices)

    /**
     * 確定服務等級
     * 使用所選車型，未選擇時為 "standard"
     */
    private fun OrderRequest.serviceLevel(): String {
        return selectedCarClass?.carClassType ?: "standard"
    }

    /**
     * 將用户訂單請求數據映射為訂單成本參數數據
     * 
     * @param from 包含用戶請求的訂單數據
     * @return 用於成本計算的訂單參數數據
     */
    override fun map(from: OrderRequest) = with(from) {
        // Null additional services become an empty list. The pickup time is divided by 1000, e.g.
        // 1700000000000 becomes 1700000000, and stays null without an order time. Without an order
        // cost, both extra costs default to 0.
        OrderCostParams(
            rider = mapRider(),
            additionalConditions = mapRoute().orEmpty(),
            productConditions = productCondition.toProductParams(),
            carType = serviceLevel(),
            paymentMethod = paymentMethod,
            route = from.toOrderModel(cityId = defaultCityId),
            pickupTime = orderTime.orderTime?.time?.div(1000),
            userExtraCost = orderCost?.extraCost ?: 0f,
            coefExtraCost = orderCost?.initialExtraCost ?: 0f,
            fareId = fareId,
            products = carClasses.map { it.carClassType }
        )
    }
}
