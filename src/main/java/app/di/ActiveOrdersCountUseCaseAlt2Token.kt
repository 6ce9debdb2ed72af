/*
 * Third Kodein type key for ActiveOrdersCountUseCase, with the same type argument as the other
 * two.
 */
package app.di

import app.order.ActiveOrdersCountUseCase
import org.kodein.di.TypeReference

class ActiveOrdersCountUseCaseAlt2Token : TypeReference<ActiveOrdersCountUseCase>()
