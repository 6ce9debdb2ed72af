package app.di

import app.payment.model.AppRepository
import di.core.TypeToken

/**
 * Type key for BonusRepository; PfBKeySr is another class for it.
 */
internal class PfBKeyS30 : TypeToken<AppRepository.BonusRepository>()
