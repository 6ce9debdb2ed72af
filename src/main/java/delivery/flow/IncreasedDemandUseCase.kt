/*
 * Answers whether increased demand should be reported for an order, combining an order flag with a
 * user setting.
 */
package delivery.flow

import app.payment.model.AppRepository
import io.reactivex.rxjava3.core.Single

class IncreasedDemandUseCase(
  private val appSection: AppRepository.UserState,
) {
  fun observeIncreasedDemand(param: Param): Single<Boolean> {
    // fromCallable defers the work until subscription, and the short-circuit skips the setting
    // lookup when the order flag is false.
    return Single.fromCallable { param.isOrderWithCoefficient && appSection.isIncreasedDemandNotificationEnabled() }
  }

  data class Param(
    val isOrderWithCoefficient: Boolean,
  )
}
