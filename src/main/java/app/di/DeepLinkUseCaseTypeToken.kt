/*
 * Captures DeepLinkUseCase as a runtime generic type for Kodein lookups.
 */
package app.di

import app.ride2.DeepLinkUseCase
import org.kodein.di.TypeReference

class DeepLinkUseCaseTypeToken : TypeReference<DeepLinkUseCase>() {
}
