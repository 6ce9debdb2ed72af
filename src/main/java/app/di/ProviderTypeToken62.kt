package app.di

import app.user.sections.UserProfileProvider
import di.core.TypeToken

/**
 * Type key for resolving UserProfileProvider from the container.
 */
class ProviderTypeToken62 : TypeToken<UserProfileProvider>()
