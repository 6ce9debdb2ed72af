/*
 * Records FeedbackUseCase as a Kodein type key through TypeReference.
 */
package app.di

import org.kodein.di.TypeReference
import feedback.FeedbackUseCase

internal class TypeKeyFeedbackUseCase : TypeReference<FeedbackUseCase>()
