/*
 * Kodein type key for AppRepository.WeatherRepository; WeatherSourceProvider looks up its
 * dependency through it.
 */
package app.di

import app.payment.model.AppRepository
import org.kodein.di.TypeReference

internal class WeatherRepositoryToken : TypeReference<AppRepository.WeatherRepository>()
