/*
 * Captures the RemoteConfigUseCase type as a Kodein generic type reference.
 */
package app.di

import app.order.RemoteConfigUseCase
import org.kodein.di.TypeReference

class RemoteConfigUseCaseTypeKey : TypeReference<RemoteConfigUseCase>()
