package app.di

import app.user.sections.UserFlagProvider
import org.kodein.di.TypeReference

/**
 * Empty subclass keeping UserFlagProvider in the signature as a lookup key.
 */
internal class TypeKeyUserFlagProvider : TypeReference<UserFlagProvider>()
