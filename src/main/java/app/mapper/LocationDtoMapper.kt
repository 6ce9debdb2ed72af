package app.mapper

import app.ride.Driver as RideDriver
import ua.com.renritra.base.domain.models.mapper.BaseMapper

/**
 * 司機數據轉換映射器
 * 將領域模型司機數據轉換為 UI 層展示格式，可空字段默認為空白
 */
class LocationDtoMapper : BaseMapper<RideDriver, app.order.ui2.Driver>() {

    /**
     * 將領域層司機模型轉換為 UI 展示模型
     * @param from 領域層司機對象
     * @return UI 層司機展示對象
     */
    override fun map(from: RideDriver) = with(from) {
        // Name and phone become empty strings when null, while rating, avatar and the other fields
        // pass through unchanged and may still be null.
        app.order.ui2.Driver(
            uid = uid,                        // 司機唯一識別碼
            name = name.orEmpty(),            // 司機姓名（空值默認為空白）
            phone = phone.orEmpty(),          // 聯絡電話（空值默認為空白）
            rating = rating,                  // 服務評分
            avatarUrl = avatarUrl,            // 司機頭像
            disabilityType = disabilityType,  // 殘疾人服務類型
            registeredAt = registeredAt,      // 註冊時間
            completedOrders = completedOrders // 完成訂單數
        )
    }

}
