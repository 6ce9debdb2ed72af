package app.di

import app.payment.model.AppRepository
import di.core.TypeToken

/**
 * Another MessagesRepository key, distinct from MessagesRepositoryKey and
 * MessagesRepositoryInstanceKey.
 */
internal class MessagesRepositoryLookupKey : TypeToken<AppRepository.MessagesRepository>()
