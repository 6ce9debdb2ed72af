package app.di

import app.ride2.DriverFeedbackUseCase
import di.core.e0_2

/**
 * Type token for [DriverFeedbackUseCase].
 **/
class BindingKeyMb : e0_2<DriverFeedbackUseCase>()
