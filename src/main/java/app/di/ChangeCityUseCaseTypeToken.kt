/*
 * Kodein type key that binds or retrieves ChangeCityUseCase by its type.
 */
package app.di

import org.kodein.di.TypeReference
import usecase.ChangeCityUseCase

class ChangeCityUseCaseTypeToken : TypeReference<ChangeCityUseCase>()
