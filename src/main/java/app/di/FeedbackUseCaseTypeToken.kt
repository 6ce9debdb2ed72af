package app.di

import feedback.FeedbackUseCase
import di.core.e0_2

/**
 * Subclassing fixes FeedbackUseCase as the type argument, so it survives erasure in the superclass
 * signature.
 */
class FeedbackUseCaseTypeToken : e0_2<FeedbackUseCase>()
