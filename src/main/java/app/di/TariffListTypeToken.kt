/*
 * Type token naming ChangeChatMessagesStatusUseCase, for resolution through instance(token).
 */
package app.di

import app.chat.ChangeChatMessagesStatusUseCase
import org.kodein.di.TypeReference

class TariffListTypeToken : TypeReference<ChangeChatMessagesStatusUseCase>()
