package app.di

import app.chat.ChangeChatMessagesStatusUseCase
import org.kodein.type.TypeReference

/**
 * Kodein type token for [ChangeChatMessagesStatusUseCase].
 */
public class ChangeChatMessagesStatusUseCaseTypeToken : TypeReference<ChangeChatMessagesStatusUseCase>()
