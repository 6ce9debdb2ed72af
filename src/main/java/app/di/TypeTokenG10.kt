/*
 * Captures UserProfileProvider, the same type that TypeTokenFz captures.
 */
package app.di

import app.user.sections.UserProfileProvider
import org.kodein.di.TypeReference

internal class TypeTokenG10 : TypeReference<UserProfileProvider>()
