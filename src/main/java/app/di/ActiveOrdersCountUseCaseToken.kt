/*
 * Base Kodein type key whose type argument is ActiveOrdersCountUseCase.
 */
package app.di

import app.order.ActiveOrdersCountUseCase
import org.kodein.di.TypeReference

class ActiveOrdersCountUseCaseToken : TypeReference<ActiveOrdersCountUseCase>()
