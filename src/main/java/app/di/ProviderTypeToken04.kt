package app.di

import app.payment.model.AppRepository
import di.core.TypeToken

/**
 * Type key for AppRepository.BonusRepository lookups.
 */
class ProviderTypeToken04 : TypeToken<AppRepository.BonusRepository>()
