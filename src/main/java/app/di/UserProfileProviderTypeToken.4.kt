package app.di

import app.user.sections.UserProfileProvider
import di.core.TypeToken

/**
 * Key for UserProfileProvider in the di.core container.
 */
class UserProfileProviderTypeToken : TypeToken<UserProfileProvider>()
