/*
 * Fixes UserProfileProvider as the type argument this TypeReference subclass carries.
 */
package app.di

import app.user.sections.UserProfileProvider
import org.kodein.di.TypeReference

class TypeTokenB00 : TypeReference<UserProfileProvider>()
