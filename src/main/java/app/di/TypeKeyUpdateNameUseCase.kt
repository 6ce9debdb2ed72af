package app.di

import di.core.TypeToken
import usecase.UpdateNameUseCase

/**
 * Empty subclass keeping UpdateNameUseCase in the signature as a lookup key.
 */
internal class TypeKeyUpdateNameUseCase : TypeToken<UpdateNameUseCase>()
