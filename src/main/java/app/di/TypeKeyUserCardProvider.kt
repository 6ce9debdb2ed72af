package app.di

import app.user.sections.UserCardProvider
import di.core.TypeToken

/**
 * Empty subclass keeping UserCardProvider in the signature as a lookup key.
 */
internal class TypeKeyUserCardProvider : TypeToken<UserCardProvider>()
