package app.di

import app.address.suggest.AddressSearchUseCase
import di.core.TypeToken

// Type token for AddressSearchUseCase.
class ManagerTypeRef : TypeToken<AddressSearchUseCase>()
