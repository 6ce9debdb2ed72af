package app.di

import app.payment.methods.WayForPayRequestUseCase
import di.core.TypeToken

/**
 * Type key for the WayForPayRequestUseCase binding.
 */
class WayForPayRequestUseCaseToken : TypeToken<WayForPayRequestUseCase>()
