/*
 * Captures the AddressSearchUseCase type so it survives erasure for lookups.
 */
package app.di

import app.address.suggest.AddressSearchUseCase
import org.kodein.di.TypeReference

class AddressSearchUseCaseKey : TypeReference<AddressSearchUseCase>()
