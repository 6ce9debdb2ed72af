package app.di

import app.payment.model.AppRepository
import di.core.TypeToken

/**
 * One of several distinct key classes typed as AppRepository.MessagesRepository.
 */
internal class MessagesRepositoryKey : TypeToken<AppRepository.MessagesRepository>()
