package app.di

import app.payment.model.AppRepository
import di.core.TypeToken

/**
 * One of two AppSettingsRepository keys; the key class distinguishes them.
 */
class AppSettingsRepositoryTypeKeyAlpha : TypeToken<AppRepository.AppSettingsRepository>()
