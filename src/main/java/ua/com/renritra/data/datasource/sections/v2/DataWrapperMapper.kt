/*
 * Wraps freshly fetched traffic estimates in a DataWrapper, the same type that the cached path of
 * getOrderTraffic returns.
 */
package ua.com.renritra.data.datasource.sections.v2

import io.reactivex.functions.Function
import resource.DataWrapper
import ua.com.renritra.domain.models.order.active.TrafficEstimates

@Suppress("ClassNaming")
internal object DataWrapperMapper : Function<TrafficEstimates, DataWrapper<TrafficEstimates>> {

    override fun apply(it: TrafficEstimates): DataWrapper<TrafficEstimates> = DataWrapper(it)
}
