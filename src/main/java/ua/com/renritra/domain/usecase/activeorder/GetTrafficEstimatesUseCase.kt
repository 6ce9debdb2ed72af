/*
 * Fetches traffic estimates for an active order, wrapped in DataWrapper, choosing the section's
 * fetching policy from the localOnly flag.
 */
package ua.com.renritra.domain.usecase.activeorder

import io.reactivex.Single
import ua.com.renritra.domain.contract.DataFetchingPolicy
import ua.com.renritra.domain.contract.DataSource
import resource.DataWrapper
import ua.com.renritra.domain.models.order.active.TrafficEstimates
import ua.com.renritra.domain.usecase.base.UseCase

open class GetTrafficEstimatesUseCase(
    private val activeOrderSection: DataSource.ActiveOrderSection
) : UseCase.SingleUseCaseWithParams<GetTrafficEstimatesUseCase.Params, DataWrapper<TrafficEstimates>> {

    override fun execute(param: Params): Single<DataWrapper<TrafficEstimates>> =
        activeOrderSection.getOrderTraffic(param.orderUid, param.localOnly.toFetchingPolicy())

    /**
     * true maps to LOCAL_ONLY and false to SESSION_CACHE_OR_REMOTE, so the default Params(uid)
     * uses the session cache or the remote source.
     */
    private fun Boolean.toFetchingPolicy(): DataFetchingPolicy =
        if (this) DataFetchingPolicy.LOCAL_ONLY else DataFetchingPolicy.SESSION_CACHE_OR_REMOTE

    data class Params(val orderUid: String, val localOnly: Boolean = false)
}
