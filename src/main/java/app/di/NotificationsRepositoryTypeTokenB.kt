/*
 * Second token naming AppRepository.NotificationsRepository, the same type as
 * NotificationsRepositoryTypeToken.
 */
package app.di

import app.payment.model.AppRepository
import org.kodein.di.TypeReference

class NotificationsRepositoryTypeTokenB : TypeReference<AppRepository.NotificationsRepository>() {
}
