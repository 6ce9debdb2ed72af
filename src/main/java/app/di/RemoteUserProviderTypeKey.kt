package app.di

import di.core.TypeToken
import app.user.sections.RemoteUserProvider

/**
 * Injection key under which RemoteUserProvider is bound and looked up.
 */
class RemoteUserProviderTypeKey : TypeToken<RemoteUserProvider>()
