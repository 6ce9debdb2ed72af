package app.di

import app.order.DriverFeedbacksUseCase
import di.core.e0_2

/**
 * Type token naming DriverFeedbacksUseCase as the binding to resolve.
 */
class PlatformProviderTypeToken : e0_2<DriverFeedbacksUseCase>()
