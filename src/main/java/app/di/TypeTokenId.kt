/*
 * Captures SubscribeGoogleLabelPaddingUpdateUseCase as a reusable Kodein type token for lookup.
 */
package app.di

import data.location.SubscribeGoogleLabelPaddingUpdateUseCase
import org.kodein.di.TypeReference

class TypeTokenId : TypeReference<SubscribeGoogleLabelPaddingUpdateUseCase>()
