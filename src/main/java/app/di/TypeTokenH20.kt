/*
 * Captures nested AppRepository.CityRepository as a Kodein type token for lookup.
 */
package app.di

import app.payment.model.AppRepository
import org.kodein.di.TypeReference

class TypeTokenH20 : TypeReference<AppRepository.CityRepository>()
