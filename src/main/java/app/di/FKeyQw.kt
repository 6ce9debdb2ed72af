/*
 * Type key for UserProvider, the same type that BhFKeyS20 names.
 */
package app.di

import app.user.sections.UserProvider
import org.kodein.di.TypeReference

internal class FKeyQw : TypeReference<UserProvider>()
