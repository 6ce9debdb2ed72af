/*
 * Reports how many promo events are unread by returning the promo section's count directly as a
 * Single<Int>, with no mapping done here.
 */
package ua.com.renritra.domain.usecase.notifications

import io.reactivex.Single
import ua.com.renritra.domain.contract.DataFetchingPolicy
import ua.com.renritra.domain.contract.DataSource
import ua.com.renritra.domain.usecase.base.UseCase

class GetUnreadPromoNotificationsCountUseCase(private val promoSection: DataSource.PromoSection) :
    UseCase.SingleUseCaseWithParams<DataFetchingPolicy, Int> {

  override fun execute(param: DataFetchingPolicy): Single<Int> = promoSection.getUnreadPromoEventsCount()
}
