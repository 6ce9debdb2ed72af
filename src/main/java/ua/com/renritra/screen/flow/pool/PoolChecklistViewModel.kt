/*
 * Supplies the pool checklist screen with its data from one use case and forwards named analytics
 * events through another.
 */
package ua.com.renritra.screen.flow.pool

import ua.com.renritra.data.analytics.Analytics
import ua.com.renritra.models.createorder.PoolChecklist
import ua.com.renritra.screen.base.mvvm.RiderBaseViewModel
import ua.com.renritra.usecase.order.GetPoolChecklistUseCase
import ua.com.renritra.usecase.order.EvrivelAnalyticsPoolChecklistEventUseCase

class PoolChecklistViewModel(
    private val getPoolChecklistUseCase: GetPoolChecklistUseCase,
    private val poolChecklistEventUseCase: EvrivelAnalyticsPoolChecklistEventUseCase
) : RiderBaseViewModel() {

    /**
     * Returns the use case result directly with no caching, so each call runs the use case again.
     */
    fun getPoolChecklist(): PoolChecklist = getPoolChecklistUseCase.execute()

    @Analytics
    fun trackPoolAnalyticsEvent(event: String) {
        poolChecklistEventUseCase.execute(
            EvrivelAnalyticsPoolChecklistEventUseCase.Param(
                event
            )
        )
    }
}
