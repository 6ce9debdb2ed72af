package app.di

import app.usecase2.ClearRelatedUserDataUseCase
import di.core.TypeToken

/**
 * Empty subclass keeping ClearRelatedUserDataUseCase in the signature as a lookup key.
 */
internal class TypeKeyClearRelatedUserDataUseCase : TypeToken<ClearRelatedUserDataUseCase>()
