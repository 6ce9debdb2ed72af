package app.di

import app.user.sections.UserProfileProvider
import di.core.TypeToken

/**
 * Names the same type as UserProfileProviderTypeToken, Ref and Literal.
 */
class UserProfileProviderTypeKey : TypeToken<UserProfileProvider>()
