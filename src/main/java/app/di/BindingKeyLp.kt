package app.di

import app.payment.model.AppRepository
import di.core.e0_2

/**
 * Type token for [AppRepository.CityRepository].
 **/
class BindingKeyLp : e0_2<AppRepository.CityRepository>()
