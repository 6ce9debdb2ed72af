/*
 * Captures PutPinLocationUseCase so it can be wrapped by TT.
 */
package app.di

import org.kodein.di.TypeReference
import location.PutPinLocationUseCase

internal class TypeTokenGa : TypeReference<PutPinLocationUseCase>()
