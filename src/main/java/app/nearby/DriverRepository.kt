package app.nearby

import app.city2.City
import app.payment.model.AppRepository
import app.payment.model.CachePolicy
import geo.LatLng2
import io.reactivex.rxjava3.core.Single

/**
 * 按位置獲取城市列表的數據倉庫
 */
class DriverRepository(
    private val dataSection: AppRepository.CityRepository // 城市數據倉庫
) {

    /**
     * 請求參數
     * @param location 搜索中心位置
     */
    data class Param(val location: LatLng2?)

    /**
     * 根據位置獲取城市列表
     * 總是從遠程服務器獲取數據
     *
     * @param param 包含位置信息的參數
     * @return Single<List<City>> 城市列表的異步觀察者
     */
    fun fetchDrivers(param: Param): Single<List<City>> =
        dataSection.getCityList(
            CachePolicy.REMOTE_ONLY,
            param.location?.lat,  // 緯度
            param.location?.lng  // 經度
        )
}
