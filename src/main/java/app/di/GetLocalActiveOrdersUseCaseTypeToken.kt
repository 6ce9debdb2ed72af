/*
 * Kodein type token whose superclass type argument is GetLocalActiveOrdersUseCase, readable at
 * runtime.
 */
package app.di

import app.order.usecase.GetLocalActiveOrdersUseCase
import org.kodein.di.TypeReference

class GetLocalActiveOrdersUseCaseTypeToken : TypeReference<GetLocalActiveOrdersUseCase>()
