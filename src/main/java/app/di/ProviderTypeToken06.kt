/*
 * Runtime type token naming AppRepository.CityRepository for explicit Kodein lookups.
 */
package app.di

import app.payment.model.AppRepository
import org.kodein.di.TypeReference

class ProviderTypeToken06 : TypeReference<AppRepository.CityRepository>()
