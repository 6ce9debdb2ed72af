package app.di

import app.user.sections.UserCardProvider
import org.kodein.di.TypeReference

/**
 * Third token naming UserCardProvider; same type as tokens A and B.
 */
class UserCardProviderTypeTokenC : TypeReference<UserCardProvider>()
