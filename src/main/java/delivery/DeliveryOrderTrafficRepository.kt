/*
 * Caches TrafficInfo per order uid in a ConcurrentHashMap and answers searchRoute from that map or
 * from deliveryApi. Each successful remote result is stored before it is wrapped in DataWrapper,
 * and clearCache empties the map.
 */
package delivery

import app.delivery3.DeliveryDependencies
import app.delivery4.TrafficInfo
import app.order.data.DeliveryComponent.RouteSearch
import app.payment.model.CachePolicy
import io.reactivex.rxjava3.core.Single
import resource.DataWrapper
import java.util.concurrent.ConcurrentHashMap

internal class DeliveryOrderTrafficRepository(
    repositoryProvider: DeliveryDependencies
) : DeliveryBasePresenter(repositoryProvider), RouteSearch {

    private val trafficMap = ConcurrentHashMap<String, TrafficInfo>()

    private fun shouldUseCache(cachePolicy: CachePolicy, key: String): Boolean {
        val cacheExists = trafficMap[key] != null
        // LOCAL_ONLY always uses the cache, even when it is empty, and REMOTE_ONLY never does. Any
        // other policy uses it only when an entry exists, so LOCAL_ONLY with no entry yields
        // DataWrapper(null).
        return cachePolicy != CachePolicy.REMOTE_ONLY && cacheExists
                || cachePolicy == CachePolicy.LOCAL_ONLY
    }

    override fun searchRoute(
        orderUid: String,
        dataFetchingPolicy: CachePolicy
    ): Single<DataWrapper<TrafficInfo>> {
        if (shouldUseCache(dataFetchingPolicy, orderUid)) {
            // The map lookup is nullable, hence the unchecked cast to the non-null wrapper type.
            @Suppress("UNCHECKED_CAST")
            return Single.just(DataWrapper(trafficMap[orderUid]) as DataWrapper<TrafficInfo>)
        }
        // The result is stored in doOnSuccess before map wraps it, so failed requests leave the
        // map unchanged.
        return deliveryApi.getDeliveryOrderTraffic(orderUid)
            .doOnSuccess { this.storeTraffic(orderUid, it) }
            .map { this.wrapTraffic(it) }
    }

    private fun storeTraffic(orderUid: String, traffic: TrafficInfo) {
        trafficMap[orderUid] = traffic
    }

    private fun wrapTraffic(
        traffic: TrafficInfo
    ): DataWrapper<TrafficInfo> = DataWrapper(traffic)

    override fun clearCache() {
        trafficMap.clear()
    }
}
