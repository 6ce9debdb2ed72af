/*
 * TypeReference subclass giving Kodein a runtime type key for UserProvider.
 */
package app.di

import app.user.sections.UserProvider
import org.kodein.di.TypeReference

class UserProviderTypeToken : TypeReference<UserProvider>()
