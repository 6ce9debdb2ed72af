/*
 * Captures UserProfileProvider as a TypeReference superclass argument for Kodein type lookups.
 */
package app.di

import app.user.sections.UserProfileProvider
import org.kodein.di.TypeReference

public class UserProfileProviderTypeToken : TypeReference<UserProfileProvider>()
