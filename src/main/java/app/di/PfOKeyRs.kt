/*
 * Type key for AppRepository.CityRepository, read from the generic supertype.
 */
package app.di

import app.payment.model.AppRepository
import org.kodein.di.TypeReference

internal class PfOKeyRs : TypeReference<AppRepository.CityRepository>()
