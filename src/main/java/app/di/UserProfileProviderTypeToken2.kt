/*
 * Captures the same UserProfileProvider type as UserProfileProviderTypeToken, in a separate class.
 */
package app.di

import app.user.sections.UserProfileProvider
import org.kodein.di.TypeReference

public class UserProfileProviderTypeToken2 : TypeReference<UserProfileProvider>()
