package app.di

import app.payment.model.AppRepository
import di.core.TypeToken

/**
 * Type token for the nested AppRepository.MessagesRepository type.
 */
class MessagesRepositoryTypeToken : TypeToken<AppRepository.MessagesRepository>() {
}
