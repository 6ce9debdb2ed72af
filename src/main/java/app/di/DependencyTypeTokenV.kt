package app.di

import app.user.sections.UserCardProvider
import di.core.TypeToken

/**
 * Type key for resolving a UserCardProvider from the injector.
 */
internal class DependencyTypeTokenV : TypeToken<UserCardProvider>()
