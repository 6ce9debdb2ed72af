package app.mapper

import app.order.ui.UiAdditionalService
import app.ride.AddCondition
import ua.com.renritra.base.domain.models.mapper.BaseMapper

/**
 * 附加服務數據映射器
 * 在領域模型 AddCondition 和 UI 模型 UiAdditionalService 之間進行雙向轉換
 */
class PriceOptionMapper : BaseMapper<AddCondition, UiAdditionalService>() {

    /**
     * 將領域層附加條件轉換為UI層服務
     * @param from 來自領域層的訂單附加條件
     * @return 用於UI顯示的服務模型
     */
    override fun map(from: AddCondition) = with(from) {
        // Only the code and comment cross over; any other field of UiAdditionalService takes its
        // constructor default, so a map then reverseMap round trip keeps just these two values.
        UiAdditionalService(
            additionalServiceUid = code,
            comment = comment
        )
    }

    /**
     * 將UI層服務轉換回領域層條件
     * @param to 來自UI層的訂單服務模型
     * @return 領域層附加條件
     */
    override fun reverseMap(to: UiAdditionalService) = with(to) {
        // The inverse of map: additionalServiceUid goes back into code, and nothing beyond code
        // and comment is restored.
        AddCondition(
            code = additionalServiceUid,
            comment = comment
        )
    }
}
