package app.di

import di.core.TypeToken
import feedback.FeedbackUseCase

/**
 * Empty subclass keeping FeedbackUseCase in the signature as a lookup key.
 */
internal class TypeKeyFeedbackUseCase : TypeToken<FeedbackUseCase>()
