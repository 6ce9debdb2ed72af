/*
 * Captures UserProvider as a Kodein lookup key via TypeReference subclassing.
 */
package app.di

import app.user.sections.UserProvider
import org.kodein.di.TypeReference

class UserProviderTypeRef : TypeReference<UserProvider>()
