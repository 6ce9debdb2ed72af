/*
 * Type key for MessagesRepository; SingleServiceProvider resolves the DriverTypingObserver
 * argument through it.
 */
package app.di

import app.payment.model.AppRepository
import org.kodein.di.TypeReference

internal class DriverTypingMessagesKey : TypeReference<AppRepository.MessagesRepository>()
