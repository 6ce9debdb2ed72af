/*
 * Records AppRepository.CityRepository as a Kodein type key through its supertype.
 */
package app.di

import app.payment.model.AppRepository
import org.kodein.di.TypeReference

internal class TypeKeyCityRepository : TypeReference<AppRepository.CityRepository>()
