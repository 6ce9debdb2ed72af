/*
 * Turns a product into a UiCarClass using only four fields: ID, name as car class type,
 * description as default description, and a tariff converted by a private extension on a nullable
 * Tariff.
 */
package app.mapper

import app.address.OrderOptions
import app.order.ui.UiCarClass
import ua.com.renritra.base.domain.models.mapper.BaseMapper
import ua.com.renritra.domain.models.order.create.Product

/**
 * 訂單產品數據映射器
 * 將領域模型 Product 轉換為 UI 數據模型 UiCarClass，包括費率
 */
class OrderProductMapper : BaseMapper<Product, UiCarClass>() {

    /**
     * 映射費率數據
     * 將領域模型費率轉換為UI費率模型
     * 
     * @return 用於UI顯示的費率數據，沒有費率時返回null
     */
    private fun Product.Tariff?.map(): OrderOptions.Tariff? {
        // The receiver is nullable, so map can call this without a safe call. A null tariff gives
        // a null UI tariff, and a present one is copied field by field, including its currency and
        // symbol.
        return when (this) {
            null -> null
            else -> OrderOptions.Tariff(
                costPerDistance = this.costPerDistance,
                suburbanCostPerDistance = this.suburbanCostPerDistance,
                costPerMinute = this.costPerMinute,
                costMin = this.costMin,
                currency = this.currency,
                currencySymbol = this.currencySymbol
            )
        }
    }

    /**
     * 將服務產品數據映射為車型數據
     * 
     * @param from 來自領域層的服務產品信息
     * @return 用於車型卡片顯示的UI數據對象
     */
    override fun map(from: Product) = with(from) {
        // The product's name fills carClassType.
        UiCarClass(
            id = productId,
            carClassType = name,
            defaultDescription = description,
            tariff = tariff.map()
        )
    }

}
