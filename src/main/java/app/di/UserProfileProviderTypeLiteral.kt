/*
 * TypeReference subclass keeping UserProfileProvider's generic type for Kodein container lookups.
 */
package app.di

import app.user.sections.UserProfileProvider
import org.kodein.di.TypeReference

class UserProfileProviderTypeLiteral : TypeReference<UserProfileProvider>()
