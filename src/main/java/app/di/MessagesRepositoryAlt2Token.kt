package app.di

import app.payment.model.AppRepository
import di.core.TypeToken

/**
 * One of five distinct key classes for MessagesRepository.
 */
class MessagesRepositoryAlt2Token : TypeToken<AppRepository.MessagesRepository>()
