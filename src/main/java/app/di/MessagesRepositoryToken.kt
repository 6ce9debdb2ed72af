package app.di

import app.payment.model.AppRepository
import di.core.TypeToken

/**
 * Key for MessagesRepository; ObserveChatMessagesUseCaseProvider resolves chatInteractor through
 * this one.
 */
class MessagesRepositoryToken : TypeToken<AppRepository.MessagesRepository>()
