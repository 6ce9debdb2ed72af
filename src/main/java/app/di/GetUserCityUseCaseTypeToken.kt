/*
 * Captures GetUserCityUseCase as a TypeReference superclass argument for Kodein type lookups.
 */
package app.di

import app.geo2.GetUserCityUseCase
import org.kodein.di.TypeReference

public class GetUserCityUseCaseTypeToken : TypeReference<GetUserCityUseCase>()
