package app.di

import app.payment.model.AppRepository
import di.core.TypeToken

/**
 * MessagesRepository key that SingleServiceProvider uses for DriverTypingObserver's only argument.
 */
internal class DriverTypingMessagesKey : TypeToken<AppRepository.MessagesRepository>()
