package app.di

import app.payment.model.AppRepository
import di.core.TypeToken

/**
 * Empty subclass keeping AppRepository.BonusRepository in the signature as a lookup key.
 */
internal class TypeKeyBonusRepository : TypeToken<AppRepository.BonusRepository>()
