/*
 * Kodein type key that binds or retrieves UpdateEmailUseCase by its type.
 */
package app.di

import org.kodein.di.TypeReference
import usecase.UpdateEmailUseCase

class UpdateEmailUseCaseTypeToken : TypeReference<UpdateEmailUseCase>()
