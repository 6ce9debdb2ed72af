/*
 * Kodein type token whose superclass type argument is SubscribeGoogleLabelPaddingUpdateUseCase,
 * readable at runtime.
 */
package app.di

import app.home.map.SubscribeGoogleLabelPaddingUpdateUseCase
import org.kodein.di.TypeReference

class SubscribeGoogleLabelPaddingUpdateUseCaseTypeToken : TypeReference<SubscribeGoogleLabelPaddingUpdateUseCase>()
