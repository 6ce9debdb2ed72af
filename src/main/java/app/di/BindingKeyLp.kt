package app.di

import app.payment.model.AppRepository
import org.kodein.di.TypeReference

/**
 * Type token for [AppRepository.CityRepository].
 **/
class BindingKeyLp : TypeReference<AppRepository.CityRepository>()
