/*
 * Kodein runtime type key for UserProfileProvider, captured by subclassing TypeReference.
 */
package app.di

import app.user.sections.UserProfileProvider
import org.kodein.di.TypeReference

class UserProfileProviderTypeRef : TypeReference<UserProfileProvider>()
