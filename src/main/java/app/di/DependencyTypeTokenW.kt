package app.di

import app.payment.model.AppRepository
import di.core.TypeToken

/**
 * Key uses the nested RiderRepository type, not AppRepository itself.
 */
internal class DependencyTypeTokenW : TypeToken<AppRepository.RiderRepository>()
