/*
 * Captures PutPinLocationUseCase as a reusable Kodein type token for binding lookup.
 */
package app.di

import data.location.PutPinLocationUseCase
import org.kodein.di.TypeReference

class TypeTokenIa : TypeReference<PutPinLocationUseCase>()
