/*
 * Runtime type token for RemoteConfigUseCase, used as a Kodein binding key.
 */
package app.di

import app.order.RemoteConfigUseCase
import org.kodein.di.TypeReference

class ProviderTypeToken60 : TypeReference<RemoteConfigUseCase>()
