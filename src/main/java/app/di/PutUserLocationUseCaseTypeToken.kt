/*
 * Captures PutUserLocationUseCase as a TypeReference superclass argument for Kodein type lookups.
 */
package app.di

import org.kodein.di.TypeReference
import ua.com.renritra.domain.usecase.location.PutUserLocationUseCase

public class PutUserLocationUseCaseTypeToken : TypeReference<PutUserLocationUseCase>()
