package app.di

import app.user.sections.UserCardProvider
import org.kodein.di.TypeReference

/**
 * A third token class for the same UserCardProvider type.
 */
class UserCardProviderTypeTokenThree : TypeReference<UserCardProvider>()
