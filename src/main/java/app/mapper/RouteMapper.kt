package app.mapper

import app.order.ui2.Estimate
import app.ride.Idle
import ua.com.renritra.base.domain.models.mapper.BaseMapper

/**
 * 將領域模型 Idle 轉換為 UI 數據模型 Estimate
 */
class RouteMapper : BaseMapper<Idle, Estimate>() {

    /**
     * 將閒置數據轉換為費用估算數據
     * 
     * @param from 來自領域層的閒置數據
     * @return 包含費用和時間的估算數據
     */
    override fun map(from: Idle) = with(from) {
        // idleCost becomes the estimate cost, and time is copied unchanged.
        Estimate(idleCost, time)
    }
}
