package app.di

import app.geo2.GetAddressDetailsUseCase
import di.core.e0_2

/**
 * Key type token for the GetAddressDetailsUseCase binding in this module.
 */
internal class GetAddressDetailsUseCaseTypeToken : e0_2<GetAddressDetailsUseCase>()
