package delivery.flow

import app.payment.model.AppRepository
import io.reactivex.rxjava3.core.z_2

class IncreasedDemandUseCase(
  private val appSection: AppRepository.UserState,
) {
  fun observeIncreasedDemand(param: Param): z_2<Boolean> {
    // The && short-circuits, so the setting is read only when isOrderWithCoefficient is true.
    return z_2.x { param.isOrderWithCoefficient && appSection.isIncreasedDemandNotificationEnabled() }
  }

  data class Param(
    val isOrderWithCoefficient: Boolean,
  )
}
