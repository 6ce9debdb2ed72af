/*
 * Third key for UserProfileProvider, differing from the others only in class name.
 */
package app.di

import app.user.sections.UserProfileProvider
import org.kodein.di.TypeReference

internal class TypeKeyUserProfileProvider3 : TypeReference<UserProfileProvider>()
