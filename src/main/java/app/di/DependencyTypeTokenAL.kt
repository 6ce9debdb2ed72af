/*
 * Type key for resolving a UserProvider from the injector.
 */
package app.di

import app.user.sections.UserProvider
import org.kodein.di.TypeReference

internal class DependencyTypeTokenAL : TypeReference<UserProvider>()
