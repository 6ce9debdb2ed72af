/*
 * Kodein type key for UserProfileProvider; OrderScreenLoaderProvider resolves its first argument
 * through it.
 */
package app.di

import app.user.sections.UserProfileProvider
import org.kodein.di.TypeReference

internal class UserProfileProviderToken : TypeReference<UserProfileProvider>()
