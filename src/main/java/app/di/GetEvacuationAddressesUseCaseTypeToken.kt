package app.di

import app.geo2.GetEvacuationAddressesUseCase
import di.core.TypeToken

/**
 * A subclass of TypeToken keeps GetEvacuationAddressesUseCase as its superclass type argument.
 */
public class GetEvacuationAddressesUseCaseTypeToken : TypeToken<GetEvacuationAddressesUseCase>()
