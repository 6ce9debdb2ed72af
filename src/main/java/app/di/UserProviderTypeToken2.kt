/*
 * Kodein type key that binds or retrieves UserProvider by its type.
 */
package app.di

import app.user.sections.UserProvider
import org.kodein.di.TypeReference

class UserProviderTypeToken2 : TypeReference<UserProvider>()
