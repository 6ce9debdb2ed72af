/*
 * TypeReference subclass giving Kodein a runtime type key for UpdateLocationUseCase.
 */
package app.di

import app.geo2.UpdateLocationUseCase
import org.kodein.di.TypeReference

class UpdateLocationUseCaseTypeToken : TypeReference<UpdateLocationUseCase>()
