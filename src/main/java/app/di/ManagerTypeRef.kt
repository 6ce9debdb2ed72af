package app.di

import app.address.suggest.AddressSearchUseCase
import org.kodein.di.TypeReference

// Type token for AddressSearchUseCase.
class ManagerTypeRef : TypeReference<AddressSearchUseCase>()
