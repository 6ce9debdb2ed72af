package app.di

import app.payment.model.AppRepository
import di.core.e0_2

/**
 * Type token for [AppRepository.AppSettingsRepository].
 **/
class BindingKeyLo : e0_2<AppRepository.AppSettingsRepository>()
