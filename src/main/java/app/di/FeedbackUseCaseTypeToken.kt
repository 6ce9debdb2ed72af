/*
 * Captures FeedbackUseCase as a runtime-readable generic type for Kodein lookups.
 */
package app.di

import feedback.FeedbackUseCase
import org.kodein.di.TypeReference

class FeedbackUseCaseTypeToken : TypeReference<FeedbackUseCase>()
