/*
 * Captures ClearRelatedUserDataUseCase as a TypeReference superclass argument for Kodein type
 * lookups.
 */
package app.di

import app.usecase2.ClearRelatedUserDataUseCase
import org.kodein.di.TypeReference

public class ClearRelatedUserDataUseCaseTypeToken : TypeReference<ClearRelatedUserDataUseCase>()
