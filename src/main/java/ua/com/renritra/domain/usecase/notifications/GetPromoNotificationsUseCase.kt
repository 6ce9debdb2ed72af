/*
 * Fetches promo events from the promo section and maps the list into promo notifications with
 * PromoNotificationMapper. The fetch policy is chosen from a refreshing flag.
 */
package ua.com.renritra.domain.usecase.notifications

import io.reactivex.Single
import ua.com.renritra.domain.contract.DataFetchingPolicy
import ua.com.renritra.domain.contract.DataSource
import ua.com.renritra.domain.models.mapper.PromoNotificationMapper
import ua.com.renritra.domain.models.notification.EvrivelPromoNotification
import ua.com.renritra.domain.usecase.base.UseCase

class GetPromoNotificationsUseCase(private val promoSection: DataSource.PromoSection) :
  UseCase.SingleUseCaseWithParams<GetPromoNotificationsUseCase.Param, List<EvrivelPromoNotification>> {

  data class Param(val refreshing: Boolean)

  /**
   * Lets callers write useCase(true) instead of building a Param; it gives the same result as
   * execute.
   */
  operator fun invoke(refreshing: Boolean) = execute(Param(refreshing))

  override fun execute(param: Param): Single<List<EvrivelPromoNotification>> {
    val policy = policyFor(param.refreshing)
    return promoSection
        .getPromoEventList(policy)
        .map { PromoNotificationMapper.mapList(it) }
  }

  /**
   * A refresh asks for REMOTE_ONLY; otherwise SESSION_CACHE_OR_REMOTE is used, which by its name
   * prefers the session cache.
   */
  private fun policyFor(refreshing: Boolean) =
    if (refreshing) DataFetchingPolicy.REMOTE_ONLY else DataFetchingPolicy.SESSION_CACHE_OR_REMOTE
}
