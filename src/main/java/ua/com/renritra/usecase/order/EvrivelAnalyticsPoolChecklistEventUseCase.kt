/*
 * Sends an analytics event that describes the current pool checklist. execute reads the checklist
 * from GetPoolChecklistUseCase, turns its three flags and the calculator's fare id into a string
 * map, and passes that map with the event name to EvrivelAnalyticsEventParamListUseCase. The
 * invoke operator lets callers pass the event and an optional source without building a Param.
 */
package ua.com.renritra.usecase.order

import ua.com.renritra.domain.contract.ICostCalculator
import ua.com.renritra.domain.usecase.analytics.evrivel.EvrivelAnalyticsEventParamListUseCase
import ua.com.renritra.domain.usecase.base.UseCase
import ua.com.renritra.models.createorder.PoolChecklist

class EvrivelAnalyticsPoolChecklistEventUseCase(private val useCase: EvrivelAnalyticsEventParamListUseCase,
                                              private val getPoolChecklistUseCase: GetPoolChecklistUseCase,
                                              private val costCalculationSection: ICostCalculator
) : UseCase.VoidUseCaseWithParams<EvrivelAnalyticsPoolChecklistEventUseCase.Param> {

    override fun execute(params: Param) {
        // The checklist is read again on every call, so the flags match the order state at the
        // moment the event is sent.
        val poolChecklist = getPoolChecklistUseCase.execute()
        useCase.execute(
            EvrivelAnalyticsEventParamListUseCase.Param(params.event,
                buildEventParams(poolChecklist, params)))

    }

    operator fun invoke(event: String, source: String?) = execute(Param(event, source))

    private fun buildEventParams(poolChecklist: PoolChecklist,
                                              params: Param): MutableMap<String, String> {
        val result = mutableMapOf<String, String>()
        with(poolChecklist) {
            // The flags are sent as their toString form, so each value is the string "true" or
            // "false".
            result.put("pool_chek_point_route_points_number", isRouteValid.toString())
            result.put("pool_chek_point_additional_conditions", isAdditionalServicesValid.toString())
            result.put("pool_chek_point_passenger", isRiderValid.toString())
            result.put("fare_id", costCalculationSection.fareId)
        }
        // Source is added only when a source was given, so a null source leaves exactly four
        // entries.
        params.source?.let { result.put("Source", it) }
        return result
    }

    data class Param(val event: String, val source: String? = null)
}
