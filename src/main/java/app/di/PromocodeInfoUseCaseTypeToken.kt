/*
 * Captures PromocodeInfoUseCase as a runtime-readable generic type for Kodein lookups.
 */
package app.di

import app.promocode.PromocodeInfoUseCase
import org.kodein.di.TypeReference

class PromocodeInfoUseCaseTypeToken : TypeReference<PromocodeInfoUseCase>()
