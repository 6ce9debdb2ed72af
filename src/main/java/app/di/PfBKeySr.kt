package app.di

import app.payment.model.AppRepository
import di.core.TypeToken

/**
 * A second key class for BonusRepository, apart from PfBKeyS30.
 */
internal class PfBKeySr : TypeToken<AppRepository.BonusRepository>()
