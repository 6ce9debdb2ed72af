/*
 * Base MessagesRepository key, through which ObserveChatMessagesUseCaseProvider resolves its chat
 * section.
 */
package app.di

import app.payment.model.AppRepository
import org.kodein.di.TypeReference

class MessagesRepositoryToken : TypeReference<AppRepository.MessagesRepository>()
