package app.mapper

import app.order.ui.UiAdditionalService
import ua.com.renritra.base.domain.models.mapper.BaseMapper
import ua.com.renritra.domain.models.order.create.RideCondition

/**
 * 行駛條件映射器
 * 將UI模型 UiAdditionalService 轉換為領域模型 RideCondition
 */
class RideConditionMapper : BaseMapper<UiAdditionalService, RideCondition>() {
    
    /**
     * 將UI層服務轉換為行駛條件
     * @param from 來自UI層的服務模型
     * @return 行駛條件模型
     */
    override fun map(from: UiAdditionalService) = with(from) {
        // This is a direct copy of the service uid and comment into the ride condition sent with
        // the order.
        RideCondition(
            name = additionalServiceUid,
            comment = comment
        )
    }
}
