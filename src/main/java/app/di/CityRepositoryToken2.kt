/*
 * Second Kodein type key, naming the same AppRepository.CityRepository type as
 * CityRepositoryToken.
 */
package app.di

import app.payment.model.AppRepository
import org.kodein.di.TypeReference

internal class CityRepositoryToken2 : TypeReference<AppRepository.CityRepository>()
