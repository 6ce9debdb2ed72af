package app.di

import app.user.sections.UserProvider
import di.core.TypeToken

/**
 * Type key for resolving a UserProvider from the injector.
 */
internal class DependencyTypeTokenAL : TypeToken<UserProvider>()
