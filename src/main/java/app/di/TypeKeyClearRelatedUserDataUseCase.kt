/*
 * Type key that captures ClearRelatedUserDataUseCase for use with Kodein's TT.
 */
package app.di

import app.usecase2.ClearRelatedUserDataUseCase
import org.kodein.di.TypeReference

internal class TypeKeyClearRelatedUserDataUseCase : TypeReference<ClearRelatedUserDataUseCase>()
