package app.di

import app.user.sections.UserCardProvider
import org.kodein.di.TypeReference

/**
 * Type key for resolving a UserCardProvider from the injector.
 */
internal class DependencyTypeTokenV : TypeReference<UserCardProvider>()
