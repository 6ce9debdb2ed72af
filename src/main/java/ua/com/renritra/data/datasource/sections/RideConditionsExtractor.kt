/*
 * RxJava map step that unwraps a RideConditionsDetailsResponse to its ride-condition list before
 * CreateOrderRepository caches it.
 */
package ua.com.renritra.data.datasource.sections

import io.reactivex.functions.Function
import ua.com.renritra.data.remote.rest.response.RideConditionsDetailsResponse
import ua.com.renritra.domain.models.order.RideConditionDetails

internal object RideConditionsExtractor :
        Function<RideConditionsDetailsResponse, List<RideConditionDetails>> {

    override fun apply(it: RideConditionsDetailsResponse) = it.rideConditions
}
