/*
 * Fixes UpdateGenderUseCase as the generic supertype so it can serve as a type key.
 */
package app.di

import org.kodein.di.TypeReference
import usecase.UpdateGenderUseCase

internal class OpLKeySn : TypeReference<UpdateGenderUseCase>()
