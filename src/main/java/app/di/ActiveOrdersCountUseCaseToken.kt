package app.di

import app.order.ActiveOrdersCountUseCase
import di.core.TypeToken

/**
 * Key for ActiveOrdersCountUseCase; the Alt and Alt2 tokens name the same type.
 */
class ActiveOrdersCountUseCaseToken : TypeToken<ActiveOrdersCountUseCase>()
