/*
 * Caches traffic estimates in memory, keyed by order uid or share id, both in one map. Each read
 * picks between cache and remote according to the policy and to whether the entry is complete. A
 * remote result is mapped, stored under its key and wrapped in a DataWrapper.
 * calculateTrafficEstimates merges incoming estimates into the existing entry, and clearCache()
 * empties the map.
 */
package app.preferences

import app.di4.OrderComponent
import app.mapper.order.TrafficEstimatesMapper
import app.payment.model.CachePolicy
import io.reactivex.rxjava3.core.Single
import order4.OrderFacade
import resource.DataWrapper
import ua.com.renritra.domain.models.order.active.TrafficEstimates
import ua.com.renritra.domain.models.order.active.OrderTrafficEstimates
import ua.com.renritra.domain.models.order.active.mergeEstimates
import java.util.concurrent.ConcurrentHashMap

class OrderTrafficRepository(repositoryProvider: OrderComponent)
    : BasePresenter(repositoryProvider), OrderFacade.OrderTrafficApi {

    /**
     * Order uids and share ids are both stored in this one map.
     */
    private val trafficMap = ConcurrentHashMap<String, OrderTrafficEstimates>()

    override fun clearCache() {
        trafficMap.clear()
    }

    override fun getOrderTraffic(orderUid: String, dataFetchingPolicy: CachePolicy): Single<DataWrapper<OrderTrafficEstimates?>> {
        // The cached branch wraps whatever is stored. Under LOCAL_ONLY that may be null, which
        // gives a wrapper around null.
        return if (isCacheValid(dataFetchingPolicy, orderUid)) {
            Single.just(DataWrapper(trafficMap[orderUid]))
        } else {
            getRemote().getOrderTraffic(orderUid)
                    .mapTrafficResponse()
                    .doOnSuccess { storeOrderTraffic(orderUid, it) }
                    .map(::wrapTraffic)
        }
    }

    override fun getSharedOrderTraffic(shareId: String, dataFetchingPolicy: CachePolicy): Single<DataWrapper<OrderTrafficEstimates?>> {
        return if (isCacheValid(dataFetchingPolicy, shareId)) {
            Single.just(DataWrapper(trafficMap[shareId]))
        } else {
            getRemote().getSharedOrderTraffic(shareId)
                    .mapTrafficResponse()
                    .doOnSuccess { storeSharedOrderTraffic(shareId, it) }
                    .map(::wrapSharedTraffic)
        }
    }

    /**
     * With no entry, the incoming estimates are stored as they are; otherwise the merged result
     * replaces the entry. The value returned is read from the map after the compute call.
     */
    override fun calculateTrafficEstimates(trafficEstimatesResponse: OrderTrafficEstimates, orderUid: String): OrderTrafficEstimates? {
        // The read, merge and write run as one atomic compute call for the key.
        trafficMap.compute(orderUid) { _, currentOrderTraffic ->
            if (currentOrderTraffic != null) {
                currentOrderTraffic.mergeEstimates(trafficEstimatesResponse)
            } else {
                trafficEstimatesResponse
            }
        }

        return trafficMap[orderUid]
    }

    private fun isCacheValid(dataFetchingPolicy: CachePolicy, orderUid: String): Boolean {
        val orderTraffic = trafficMap[orderUid]
        val isCacheValid = orderTraffic != null
                && orderTraffic.trafficCityEstimated != null
                && orderTraffic.trafficRouteEstimated != null

        // REMOTE_ONLY always gives false and LOCAL_ONLY always gives true. Other policies give
        // true only when the entry has both city and route estimates. For example, an entry with
        // the city estimate set, a null route estimate and SESSION_CACHE_OR_REMOTE gives false, so
        // a remote request follows.
        return (dataFetchingPolicy != CachePolicy.REMOTE_ONLY && isCacheValid) || dataFetchingPolicy == CachePolicy.LOCAL_ONLY
    }

    private fun storeOrderTraffic(orderUid: String, response: OrderTrafficEstimates) {
        trafficMap[orderUid] = response
    }

    private fun wrapTraffic(response: OrderTrafficEstimates) = DataWrapper(response)

    private fun storeSharedOrderTraffic(shareId: String, response: OrderTrafficEstimates) {
        trafficMap[shareId] = response
    }

    private fun wrapSharedTraffic(response: OrderTrafficEstimates) = DataWrapper(response)

    private fun Single<TrafficEstimates>.mapTrafficResponse() = map(this@OrderTrafficRepository::mapTrafficResponseModel)

    private fun mapTrafficResponseModel(response: TrafficEstimates) = TrafficEstimatesMapper().map(response)

}
