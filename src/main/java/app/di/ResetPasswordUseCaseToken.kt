/*
 * Kodein type token capturing ResetPasswordUseCase for lookup through TT().
 */
package app.di

import app.usecase2.ResetPasswordUseCase
import org.kodein.di.TypeReference

class ResetPasswordUseCaseToken : TypeReference<ResetPasswordUseCase>()
