package app.di

import app.order.ActiveOrdersCountUseCase
import di.core.TypeToken

/**
 * Third key class for ActiveOrdersCountUseCase.
 */
class ActiveOrdersCountUseCaseAlt2Token : TypeToken<ActiveOrdersCountUseCase>()
