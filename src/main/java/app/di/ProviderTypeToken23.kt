package app.di

import app.user.sections.RemoteUserProvider
import di.core.TypeToken

/**
 * Type key for RemoteUserProvider, built by ProviderDefinition17.
 */
class ProviderTypeToken23 : TypeToken<RemoteUserProvider>()
