package app.di

import feedback.FeedbackUseCase
import org.kodein.di.TypeReference

/**
 * Type token for [FeedbackUseCase].
 **/
class BindingKeyMc : TypeReference<FeedbackUseCase>()
