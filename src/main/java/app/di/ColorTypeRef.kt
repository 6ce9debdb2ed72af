package app.di

import app.payment.model.AppRepository.AppSettingsRepository
import di.core.TypeToken

// Type token for AppSettingsRepository.
class ColorTypeRef : TypeToken<AppSettingsRepository?>()
