package app.di

import app.user.sections.UserCardProvider
import di.core.TypeToken

/**
 * Second token naming UserCardProvider; same type as UserCardProviderTypeTokenA.
 */
class UserCardProviderTypeTokenB : TypeToken<UserCardProvider>()
