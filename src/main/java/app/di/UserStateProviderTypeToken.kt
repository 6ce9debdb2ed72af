/*
 * Kodein type token whose superclass type argument is UserStateProvider, readable at runtime.
 */
package app.di

import app.user.sections.UserStateProvider
import org.kodein.di.TypeReference

class UserStateProviderTypeToken : TypeReference<UserStateProvider>()
