/*
 * Kodein type key that binds or retrieves VerifyPhoneUseCase by its type.
 */
package app.di

import org.kodein.di.TypeReference
import usecase.VerifyPhoneUseCase

class VerifyPhoneUseCaseTypeToken : TypeReference<VerifyPhoneUseCase>()
