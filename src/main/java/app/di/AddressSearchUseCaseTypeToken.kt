package app.di

import app.address.suggest.AddressSearchUseCase
import di.core.TypeToken

/**
 * Token subclass whose superclass type argument is AddressSearchUseCase.
 */
class AddressSearchUseCaseTypeToken : TypeToken<AddressSearchUseCase>()
