/*
 * Kodein type token capturing ConfirmCodeUseCase for lookup through TT().
 */
package app.di

import app.usecase2.ConfirmCodeUseCase
import org.kodein.di.TypeReference

class ConfirmCodeUseCaseToken : TypeReference<ConfirmCodeUseCase>()
