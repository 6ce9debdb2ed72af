package app.mapper

import android.net.Uri
import app.deeplink.LocationParser
import app.order.ui2.RoutePointShort
import app.driver.LatLng2
import ua.com.renritra.base.domain.models.mapper.BaseMapper

/**
 * URI位置映射器
 * 將 URI 解析結果轉換為 RoutePointShort
 * 
 * @property parser URI 解析器，負責解析 URI 中的位置信息
 */
class UriLocationMapper(private val parser: LocationParser) : BaseMapper<Uri, RoutePointShort>() {

    /**
     * 將經緯度座標和名稱轉換為 RoutePointShort，缺失值用空白或 0.0 代替
     */
    private fun Pair<LatLng2?, String?>.toLocation() = RoutePointShort(
        addressName = second.orEmpty(),   // 地點名稱或標題
        lat = first?.latitude ?: 0.0,   // 緯度
        lng = first?.longitude ?: 0.0     // 經度
    )

    /**
     * 將 URI 映射為地點數據
     * 
     * @param from 包含位置信息的 URI 對象
     * @return 根據 URI 內容生成的地點對象
     */
    override fun map(from: Uri) = parser.parse(from).toLocation()

}
