package app.di

import app.payment.model.AppRepository
import di.core.TypeToken

/**
 * Fifth key class for MessagesRepository.
 */
class MessagesRepositoryAlt4Token : TypeToken<AppRepository.MessagesRepository>()
