package app.di

import app.user.sections.UserFlagProvider
import di.core.TypeToken

/**
 * Empty subclass keeping UserFlagProvider in the signature as a lookup key.
 */
internal class TypeKeyUserFlagProvider : TypeToken<UserFlagProvider>()
