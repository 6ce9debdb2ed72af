package app.di

import app.payment.model.AppRepository
import di.core.TypeToken

/**
 * Type key for AppRepository.LocationTracker lookups.
 */
class ProviderTypeToken34 : TypeToken<AppRepository.LocationTracker>()
