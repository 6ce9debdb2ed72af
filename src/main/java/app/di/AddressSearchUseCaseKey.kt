package app.di

import app.address.suggest.AddressSearchUseCase
import di.core.TypeToken

/**
 * Type key under which the injector resolves the AddressSearchUseCase binding.
 */
class AddressSearchUseCaseKey : TypeToken<AddressSearchUseCase>()
