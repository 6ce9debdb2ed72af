package app.di

import app.chat.ChangeChatMessagesStatusUseCase
import org.kodein.di.TypeReference

/**
 * Kodein type token for [ChangeChatMessagesStatusUseCase].
 */
public class ChangeChatMessagesStatusUseCaseTypeToken : TypeReference<ChangeChatMessagesStatusUseCase>()
