/*
 * Kodein type key for the nested AppRepository.CityRepository type.
 */
package app.di

import app.payment.model.AppRepository
import org.kodein.di.TypeReference

internal class CityRepositoryToken : TypeReference<AppRepository.CityRepository>()
