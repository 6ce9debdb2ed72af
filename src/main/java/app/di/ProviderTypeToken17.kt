package app.di

import app.user.sections.UserProvider
import di.core.TypeToken

/**
 * Type key for resolving UserProvider from the container.
 */
class ProviderTypeToken17 : TypeToken<UserProvider>()
