package app.mapper

import app.order.ui.UIEvrivelNotification
import ua.com.renritra.base.domain.models.mapper.BaseMapper
import ui.model.NotificationItem

/**
 * 通知數據映射器
 * 將 UIEvrivelNotification 的界面數據轉換為 NotificationItem
 */
class PaymentMapper : BaseMapper<UIEvrivelNotification, NotificationItem>() {

    /**
     * 提取通知的圖標、標題和內容
     * 
     * @param from 通知對象
     * @return 可用於UI顯示的通知項目對象
     */
    override fun map(from: UIEvrivelNotification) = with(from.uiData) {
        // Only uiData is read; the rest of the notification is not carried into the item.
        NotificationItem(
            iconResId = iconResId, // 通知圖標
            hint = title,          // 通知標題
            message = message      // 通知內容
        )
    }
}
