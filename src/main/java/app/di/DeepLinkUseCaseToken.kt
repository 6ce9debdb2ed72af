/*
 * Runtime-retained Kodein type key for DeepLinkUseCase bindings and lookups.
 */
package app.di

import app.ride2.DeepLinkUseCase
import org.kodein.di.TypeReference

internal class DeepLinkUseCaseToken : TypeReference<DeepLinkUseCase>()
