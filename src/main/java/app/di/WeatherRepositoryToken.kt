package app.di

import app.payment.model.AppRepository
import di.core.TypeToken

/**
 * Key for the nested AppRepository.WeatherRepository type.
 */
internal class WeatherRepositoryToken : TypeToken<AppRepository.WeatherRepository>()
