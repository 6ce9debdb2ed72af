/*
 * Kodein type token whose superclass type argument is AddressSearchUseCase, readable at runtime.
 */
package app.di

import app.address.suggest.AddressSearchUseCase
import org.kodein.di.TypeReference

class AddressSearchUseCaseTypeToken : TypeReference<AddressSearchUseCase>()
