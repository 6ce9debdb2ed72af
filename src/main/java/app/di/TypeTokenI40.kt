/*
 * Captures nested AppRepository.CityRepository as a Kodein type token for lookup.
 */
package app.di

import app.payment.model.AppRepository
import org.kodein.di.TypeReference

class TypeTokenI40 : TypeReference<AppRepository.CityRepository>()
