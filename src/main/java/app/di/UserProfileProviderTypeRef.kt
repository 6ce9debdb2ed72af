package app.di

import app.user.sections.UserProfileProvider
import di.core.TypeToken

/**
 * Names the same type as UserProfileProviderTypeToken, Key and Literal.
 */
class UserProfileProviderTypeRef : TypeToken<UserProfileProvider>()
