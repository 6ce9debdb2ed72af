/*
 * Second Kodein type key for ActiveOrdersCountUseCase, alongside the Token and Alt2 keys.
 */
package app.di

import app.order.ActiveOrdersCountUseCase
import org.kodein.di.TypeReference

class ActiveOrdersCountUseCaseAltToken : TypeReference<ActiveOrdersCountUseCase>()
