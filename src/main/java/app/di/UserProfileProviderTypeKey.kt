/*
 * Captures UserProfileProvider as a Kodein lookup key through a generic subclass.
 */
package app.di

import app.user.sections.UserProfileProvider
import org.kodein.di.TypeReference

class UserProfileProviderTypeKey : TypeReference<UserProfileProvider>()
