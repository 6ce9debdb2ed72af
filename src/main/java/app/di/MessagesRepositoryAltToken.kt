package app.di

import app.payment.model.AppRepository
import di.core.TypeToken

/**
 * Same type as MessagesRepositoryToken, but kept as a distinct key class.
 */
class MessagesRepositoryAltToken : TypeToken<AppRepository.MessagesRepository>()
