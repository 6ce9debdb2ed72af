/*
 * Kodein type key capturing ResendMessageUseCase, the type that ResendMessageUseCaseProvider
 * builds.
 */
package app.di

import app.chat.ResendMessageUseCase
import org.kodein.di.TypeReference

internal class ResendMessageUseCaseInstanceKey : TypeReference<ResendMessageUseCase>()
