/*
 * Captures GetCachedCityUseCase as a reusable Kodein type token for binding lookup.
 */
package app.di

import app.user.sections.GetCachedCityUseCase
import org.kodein.di.TypeReference

class TypeTokenHy : TypeReference<GetCachedCityUseCase>()
