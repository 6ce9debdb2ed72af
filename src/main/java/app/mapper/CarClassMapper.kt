package app.mapper

import app.order.ui.CommentReason
import app.order.ui.DriverFeedback2
import ua.com.renritra.base.domain.models.mapper.BaseMapper

/**
 * 評論原因映射器
 * 將 CommentReason 轉換為 DriverFeedback2
 */
class CarClassMapper : BaseMapper<CommentReason, DriverFeedback2>() {
    
    /**
     * 將評論原因轉換為司機反饋模型
     * @param from 來自領域層的評論原因
     * @return 未選中狀態的司機反饋模型
     */
    override fun map(from: CommentReason) = with(from) {
        // Every feedback entry starts unselected, whatever was chosen before; the user's choice is
        // applied later on the UI model.
        DriverFeedback2(
            commentItem = this,
            checked = false  // 默認未選中狀態
        )
    }
}
