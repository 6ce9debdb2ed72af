/*
 * Second ResendMessageUseCase type key; TT reads only its captured generic argument.
 */
package app.di

import app.chat.ResendMessageUseCase
import org.kodein.di.TypeReference

internal class ResendMessageUseCaseKey : TypeReference<ResendMessageUseCase>()
