/*
 * Returns whether to show the available-promo notification, and records it as shown whenever the
 * answer is true.
 */
package ua.com.renritra.domain.usecase

import io.reactivex.Single
import ua.com.renritra.domain.contract.DataSource
import ua.com.renritra.domain.usecase.base.UseCase

/**
 * Use case that returns whether to show notification
 * about available promo codes and marks it shown
 */
class ShouldShowAvailablePromoNotificationUseCase(
    private val appSection: DataSource.AppSection,
    private val authSection: DataSource.AuthSection,
    private val paymentSection: DataSource.PaymentSection
) : UseCase.SingleUseCase<Boolean> {

    override fun execute(): Single<Boolean> {
        return Single.fromCallable {
            // The && chain short-circuits in order. Promo codes are fetched, with blockingGet
            // blocking the subscribing thread, only when the shown flag is unset and the current
            // account is not corporate.
            val shouldShow = !appSection.isAvailableNotificationShown() &&
                !authSection.isCurrentCorporate() &&
                paymentSection.getPromoCodes().blockingGet().isNotEmpty()

            if (shouldShow) {
                // Setting the flag before returning true makes later subscriptions return false,
                // until something marks the notification as not shown again.
                appSection.setAvailableNotificationShown()
                return@fromCallable true

            } else {
                return@fromCallable false
            }
        }
    }
}
