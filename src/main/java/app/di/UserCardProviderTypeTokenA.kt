package app.di

import app.user.sections.UserCardProvider
import org.kodein.di.TypeReference

/**
 * First of three tokens naming UserCardProvider, told apart only by class.
 */
class UserCardProviderTypeTokenA : TypeReference<UserCardProvider>()
