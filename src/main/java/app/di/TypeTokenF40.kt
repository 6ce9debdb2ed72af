/*
 * Captures the nested AppRepository.CityRepository type for Kodein lookups.
 */
package app.di

import app.payment.model.AppRepository
import org.kodein.di.TypeReference

internal class TypeTokenF40 : TypeReference<AppRepository.CityRepository>()
