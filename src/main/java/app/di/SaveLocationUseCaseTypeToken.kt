/*
 * Captures the SaveLocationUseCase type through TypeReference as a container binding key.
 */
package app.di

import app.geo2.SaveLocationUseCase
import org.kodein.di.TypeReference

class SaveLocationUseCaseTypeToken : TypeReference<SaveLocationUseCase>()
