/*
 * Fixes RemoteConfigUseCase as the generic supertype so it can serve as a type key.
 */
package app.di

import app.order.RemoteConfigUseCase
import org.kodein.di.TypeReference

internal class JpYKeyRi : TypeReference<RemoteConfigUseCase>()
