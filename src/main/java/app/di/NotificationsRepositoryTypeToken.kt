/*
 * Captures the nested AppRepository.NotificationsRepository; SingleWrapperProvider resolves its
 * argument through it.
 */
package app.di

import app.payment.model.AppRepository
import org.kodein.di.TypeReference

class NotificationsRepositoryTypeToken : TypeReference<AppRepository.NotificationsRepository>() {
}
