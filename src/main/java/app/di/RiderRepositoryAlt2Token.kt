package app.di

import app.payment.model.AppRepository
import di.core.TypeToken

/**
 * Rider repository key that ServicePreferencesProviderProvider resolves its userSettingsInteractor
 * through.
 */
class RiderRepositoryAlt2Token : TypeToken<AppRepository.RiderRepository>()
