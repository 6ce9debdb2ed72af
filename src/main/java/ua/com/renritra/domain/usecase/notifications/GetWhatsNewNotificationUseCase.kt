/*
 * Emits a what's-new notification that carries the app section's last user-acquainted version,
 * read when execute builds the notification.
 */
package ua.com.renritra.domain.usecase.notifications

import io.reactivex.Single
import ua.com.renritra.domain.contract.DataSource
import ua.com.renritra.domain.models.notification.EvrivelWhatsNewNotification
import ua.com.renritra.domain.usecase.base.UseCase

class GetWhatsNewNotificationUseCase(private val appSection: DataSource.AppSection) :
    UseCase.SingleUseCase<EvrivelWhatsNewNotification> {

  override fun execute() = Single.just(createNotification())!!

  private fun createNotification() =
      EvrivelWhatsNewNotification(lastAcquaintedVersion)

  /**
   * A getter rather than a stored field, so each execute reads the app section anew.
   */
  private val lastAcquaintedVersion: Int
    get() = appSection.lastUserAcquaintedVersionKey
}
