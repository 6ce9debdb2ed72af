/*
 * Forwards a driver location change for one order to the driver location section, wrapping the
 * location in an ActiveOrderDriverRoute before the call.
 */
package ua.com.renritra.domain.usecase.map

import ua.com.renritra.domain.contract.DataSource
import ua.com.renritra.domain.models.location.DriverLocation
import ua.com.renritra.domain.models.order.active.ActiveOrderDriverRoute
import ua.com.renritra.domain.usecase.base.UseCase

class UpdateDriverLocationUseCase(private val driverLocationSection: DataSource.DriverLocationSection) :
    UseCase.VoidUseCaseWithParams<UpdateDriverLocationUseCase.Params> {

  override fun execute(params: Params) {
    driverLocationSection.onDriverLocationChanged(params.orderUid, ActiveOrderDriverRoute(params.driverLocation))
  }

  /**
   * Pairs the new location with the uid of the order it belongs to; both are non-null.
   */
  class Params(val driverLocation: DriverLocation, val orderUid: String)
}
