package app.di

import app.user.sections.UserCardProvider
import di.core.TypeToken

/**
 * First of three tokens naming UserCardProvider, told apart only by class.
 */
class UserCardProviderTypeTokenA : TypeToken<UserCardProvider>()
