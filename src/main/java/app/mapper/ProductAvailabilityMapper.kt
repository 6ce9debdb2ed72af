/*
 * Wraps a server product response in a ProductData that carries the sort position given to the
 * constructor. The availability is copied into a ProductAvailability, which is then nested in a
 * SuperappProduct that uses the response code as its product type.
 */
package app.mapper

import app.order.ui.ProductAvailability
import app.order.ui.ProductData
import app.order.ui.SuperappProduct
import ua.com.renritra.base.domain.models.mapper.BaseMapper
import ua.com.renritra.domain.models.SuperappProductResponse

/**
 * 產品可用性映射器
 * 將 SuperappProductResponse 轉換為 ProductData
 * 包含產品的可用性資訊和排序順序
 * 
 * @property sortOrder 產品在列表中的排序順序
 */
class ProductAvailabilityMapper(private val sortOrder: Int) :
    BaseMapper<SuperappProductResponse, ProductData>() {
    
    /**
     * 將超應用產品響應轉換為產品數據
     * @param from 來自服務器的產品響應
     * @return 包含可用性信息的 ProductData
     */
    override fun map(from: SuperappProductResponse) = with(from) {
        val productAvailability = ProductAvailability(
            isAvailable = availability.isAvailable,
            unavailabilityReason = availability.unavailabilityReason
        )
        val product = SuperappProduct(
            id = id,
            productType = code,
            availability = productAvailability
        )
        // Every response mapped by the same instance gets the same sortOrder.
        ProductData(sortOrder, product)
    }
}
