package app.di

import app.payment.model.AppRepository.AppSettingsRepository
import org.kodein.di.TypeReference

// Type token for AppSettingsRepository.
class ColorTypeRef : TypeReference<AppSettingsRepository>()
