package app.di

import app.payment.model.AppRepository
import org.kodein.di.TypeReference

/**
 * Kodein type key for the nested AppRepository.SessionHandler type, made by subclassing
 * TypeReference.
 */
class SessionHandlerTypeToken : TypeReference<AppRepository.SessionHandler>()
