/*
 * Captures the UserStateProvider type as a Kodein generic type reference.
 */
package app.di

import org.kodein.di.TypeReference
import app.user.sections.UserStateProvider

class UserStateProviderTypeKey : TypeReference<UserStateProvider>()
