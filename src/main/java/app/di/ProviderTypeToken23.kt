/*
 * Type token for RemoteUserProvider, the type that ProviderDefinition17 produces.
 */
package app.di

import app.user.sections.RemoteUserProvider
import org.kodein.di.TypeReference

class ProviderTypeToken23 : TypeReference<RemoteUserProvider>()
