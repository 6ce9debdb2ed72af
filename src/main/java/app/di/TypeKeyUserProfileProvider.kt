/*
 * Captures UserProfileProvider; variants two and three describe the same type.
 */
package app.di

import app.user.sections.UserProfileProvider
import org.kodein.di.TypeReference

internal class TypeKeyUserProfileProvider : TypeReference<UserProfileProvider>()
