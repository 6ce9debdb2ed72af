/*
 * Captures the UserProvider type as a Kodein generic type reference.
 */
package app.di

import org.kodein.di.TypeReference
import app.user.sections.UserProvider

class UserProviderTypeKey : TypeReference<UserProvider>()
