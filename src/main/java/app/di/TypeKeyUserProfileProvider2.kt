/*
 * Second key for UserProfileProvider, the same type as TypeKeyUserProfileProvider.
 */
package app.di

import app.user.sections.UserProfileProvider
import org.kodein.di.TypeReference

internal class TypeKeyUserProfileProvider2 : TypeReference<UserProfileProvider>()
