package app.di

import app.user.sections.UserCardProvider
import di.core.TypeToken

/**
 * Keeps UserCardProvider in the generic superclass. The Two variant has the same type.
 */
class UserCardProviderTypeToken : TypeToken<UserCardProvider>()
