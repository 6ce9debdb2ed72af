package app.di

import app.payment.model.AppRepository
import di.core.TypeToken

/**
 * Type token for the nested AppRepository.NotificationsRepository type.
 */
class NotificationsRepositoryTypeToken : TypeToken<AppRepository.NotificationsRepository>() {
}
