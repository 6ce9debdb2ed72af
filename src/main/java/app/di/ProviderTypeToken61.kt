/*
 * Type token for AuthStateProvider, the type that ProviderDefinition12 produces.
 */
package app.di

import app.ride2.AuthStateProvider
import org.kodein.di.TypeReference

class ProviderTypeToken61 : TypeReference<AuthStateProvider>()
