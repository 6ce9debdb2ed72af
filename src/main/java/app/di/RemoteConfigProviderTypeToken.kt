/*
 * Kodein type token whose superclass type argument is RemoteConfigProvider, readable at runtime.
 */
package app.di

import org.kodein.di.TypeReference
import remoteconfig.RemoteConfigProvider

class RemoteConfigProviderTypeToken : TypeReference<RemoteConfigProvider>()
