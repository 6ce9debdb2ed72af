package app.di

import app.payment.model.AppRepository
import di.core.TypeToken

/**
 * A second token class for AppRepository.NotificationsRepository.
 */
class NotificationsRepositoryTypeTokenB : TypeToken<AppRepository.NotificationsRepository>() {
}
