package app.mapper

import androidx.annotation.DrawableRes
import app.address.UIAddress
import ua.com.renritra.base.domain.models.mapper.BaseMapper
import ua.com.renritra.domain.models.address.DropoffRecommendation

/**
 * 目的地數據映射器
 * 將領域模型 DropoffRecommendation 轉換為 UI 顯示模型 UIAddress
 *
 * - 優先顯示地標名稱，其次顯示完整地址
 * - 區域、街道、建築物信息用逗號分隔
 * - 郊區地址以所在地作為區域
 *
 * @property iconRes 目的地圖標資源ID
 */
class DropoffMapper(@DrawableRes private val iconRes: Int) :
    BaseMapper<DropoffRecommendation, UIAddress>() {

    /**
     * 構建地址行
     * 將區域、街道、建築物信息連接成完整地址
     * 
     * @param details 位置詳細信息
     * @return 格式化的地址字符串
     */
    private fun buildAddressLine(details: DropoffRecommendation.Details) = with(details) {
        // 使用列表構建器收集非空地址組件
        val addressList = mutableListOf<String>()

        // 添加區域信息
        district?.also { addressList.add(it) }

        // 添加街道信息
        street?.takeIf { it.isNotEmpty() }?.also {
            // Empty street and building strings are skipped, but district is added whenever it is
            // non-null, even if empty, which can leave a leading separator.
            addressList.add(it)
        }

        // 添加建築物信息
        building?.takeIf { it.isNotEmpty() }?.also {
            addressList.add(it)
        }

        // 使用逗號連接地址組件
        addressList.joinToString()
    }

    /**
     * 構建標題
     * 優先使用地標名稱，如果沒有則使用地址
     * 
     * @param details 位置詳細信息
     * @return 格式化的標題字符串
     */
    private fun buildTitle(details: DropoffRecommendation.Details) = buildString {
        with(details) {
            // 如果是地標位置，優先使用地標名稱
            if (isPlace && place != null) {
                // A place flag alone is not enough; without a place name the title falls back to
                // the address line.
                append(place)
            } else {
                // 如果不是地標或沒有地標名稱，則使用完整地址
                append(buildAddressLine(this@with))
            }
        }
    }


    /**
     * Always marked as a dropoff recommendation; the locality is set only for suburban points, using
     * the details' locality or "" when it is missing.
     */
    override fun map(from: DropoffRecommendation) = with(from) {
        UIAddress(
            name = buildTitle(details),
            address = details.street.orEmpty(),
            houseNumber = details.building.orEmpty(),
            addressData = UIAddress.AddressExtra(
                placeIsObject = details.isPlace,
                isDropoffRecommendation = true,
                objectType = details.objectType,
                locality = if (details.isSuburban) details.locality.orEmpty() else ""
            ),
            uiData = UIAddress.UIExtra(
                iconResId = iconRes,
                lat = latitude,
                lng = longitude
            )
        )
    }
}
