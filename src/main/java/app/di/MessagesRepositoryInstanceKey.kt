package app.di

import app.payment.model.AppRepository
import di.core.TypeToken

/**
 * Another MessagesRepository key, a separate class from MessagesRepositoryKey.
 */
internal class MessagesRepositoryInstanceKey : TypeToken<AppRepository.MessagesRepository>()
