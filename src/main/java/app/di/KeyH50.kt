package app.di

import app.payment.model.AppRepository
import di.core.TypeToken

class KeyH50 : TypeToken<AppRepository.AppSettingsRepository>()
