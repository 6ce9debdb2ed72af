/*
 * Kodein type token capturing UserProvider for lookup through TT().
 */
package app.di

import app.user.sections.UserProvider
import org.kodein.di.TypeReference

class UserProviderToken : TypeReference<UserProvider>()
