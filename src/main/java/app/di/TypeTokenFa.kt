/*
 * Captures the PutUserLocationUseCase type imported here as a Kodein type reference.
 */
package app.di

import org.kodein.di.TypeReference
import ua.com.renritra.domain.usecase.location.PutUserLocationUseCase

internal class TypeTokenFa : TypeReference<PutUserLocationUseCase>()
