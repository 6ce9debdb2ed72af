package app.mapper

import android.location.Location
import app.text.toUnixSeconds
import location.LocationRequest2
import java.util.Date
import ua.com.renritra.base.domain.models.mapper.BaseMapper

/**
 * 位置數據映射器
 * 將Android系統的Location對象轉換為LocationRequest2對象
 * 
 * @property positionedAt 定位時間
 */
class LocationFixMapper(private val positionedAt: Date) : BaseMapper<Location, LocationRequest2>() {
    /**
     * 將Android Location對象轉換為LocationRequest2對象
     * 
     * @param from 定位得到的Location對象
     * @return 包含座標和定位時間的LocationRequest2對象
     */
    override fun map(from: Location) = LocationRequest2(
        latitude = from.latitude,          // 緯度
        longitude = from.longitude,        // 經度
        positionedAt = positionedAt.toUnixSeconds()  // 將日期轉換為Unix秒戳
    )
}
