package app.di

import app.user.sections.UserCardProvider
import org.kodein.di.TypeReference

/**
 * Second token naming UserCardProvider; same type as UserCardProviderTypeTokenA.
 */
class UserCardProviderTypeTokenB : TypeReference<UserCardProvider>()
