package app.mapper

import address.Address2
import app.order.ui2.RoutePoint
import ua.com.renritra.base.domain.models.mapper.BaseMapper

/**
 * 地址數據映射器
 * 將領域模型 Address2 轉換為 UI 數據模型 RoutePoint
 */
class ProfileMapper : BaseMapper<Address2, RoutePoint>() {

    /**
     * 將地址資料轉換為路由點資料模型，未指定類型時為 "local"
     * 
     * @param from 來自領域層的地址資料對象
     * @return 路由點資料模型
     */
    override fun map(from: Address2) = with(from) {
        // Coordinates and flags are copied as they are; a missing aType becomes the literal
        // "local".
        RoutePoint(
            cityId = cityId,
            addressName = name,
            houseNumber = houseNumber,
            lat = lat,
            lng = lng,
            place = isPlace,
            aType = aType ?: "local"
        )
    }

}
