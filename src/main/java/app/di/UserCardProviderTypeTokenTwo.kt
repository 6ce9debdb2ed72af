package app.di

import app.user.sections.UserCardProvider
import di.core.TypeToken

/**
 * Same type as UserCardProviderTypeToken, but declared as a different class.
 */
class UserCardProviderTypeTokenTwo : TypeToken<UserCardProvider>()
