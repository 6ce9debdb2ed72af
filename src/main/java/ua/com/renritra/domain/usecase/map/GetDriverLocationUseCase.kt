/*
 * Streams the driver's route updates for one order, throttled in time and stripped of zero
 * coordinates before they reach subscribers.
 */
package ua.com.renritra.domain.usecase.map

import io.reactivex.Observable
import ua.com.renritra.domain.contract.DataSource
import ua.com.renritra.domain.models.order.active.ActiveOrderDriverRoute
import ua.com.renritra.domain.usecase.base.UseCase
import java.util.concurrent.TimeUnit

class GetDriverLocationUseCase(private val driverLocationSection: DataSource.DriverLocationSection
) : UseCase.ObservableUseCaseWithParams<GetDriverLocationUseCase.Params, ActiveOrderDriverRoute> {

    override fun execute(param: Params): Observable<ActiveOrderDriverRoute> =
        driverLocationSection.getDriverLocationObservable(param.orderUid, param.isAccepted)
            .throttleLatest(5000, TimeUnit.MILLISECONDS)
            .filter(NonZeroLocationFilter)

    data class Params(val orderUid: String, val isAccepted: Boolean)

    companion object
}
