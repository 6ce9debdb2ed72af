package app.di

import app.auth.AuthModeResolver
import di.core.TypeToken

/**
 * Type key for resolving AuthModeResolver from the container.
 */
class ProviderTypeToken28 : TypeToken<AuthModeResolver>()
