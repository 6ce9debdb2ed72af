/*
 * Captures the PutPinLocationUseCase type as a Kodein generic type reference.
 */
package app.di

import pin.PutPinLocationUseCase
import org.kodein.di.TypeReference

class PutPinLocationUseCaseTypeKey : TypeReference<PutPinLocationUseCase>()
