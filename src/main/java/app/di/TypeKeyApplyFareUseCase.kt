package app.di

import app.usecases.order.ApplyFareUseCase
import di.core.TypeToken

/**
 * Empty subclass keeping ApplyFareUseCase in the signature as a lookup key.
 */
internal class TypeKeyApplyFareUseCase : TypeToken<ApplyFareUseCase>()
