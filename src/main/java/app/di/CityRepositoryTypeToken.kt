/*
 * Kodein lookup key for the nested AppRepository.CityRepository type, captured by subclassing.
 */
package app.di

import app.payment.model.AppRepository
import org.kodein.di.TypeReference

class CityRepositoryTypeToken : TypeReference<AppRepository.CityRepository>()
