package app.di

import feedback.FeedbackUseCase
import di.core.e0_2

/**
 * Type token for [FeedbackUseCase].
 **/
class BindingKeyMc : e0_2<FeedbackUseCase>()
