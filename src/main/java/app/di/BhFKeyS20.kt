/*
 * Type key for UserProvider, the same type that FKeyQw names.
 */
package app.di

import app.user.sections.UserProvider
import org.kodein.di.TypeReference

internal class BhFKeyS20 : TypeReference<UserProvider>()
