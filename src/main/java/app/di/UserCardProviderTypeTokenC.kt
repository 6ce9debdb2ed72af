package app.di

import app.user.sections.UserCardProvider
import di.core.TypeToken

/**
 * Third token naming UserCardProvider; same type as tokens A and B.
 */
class UserCardProviderTypeTokenC : TypeToken<UserCardProvider>()
