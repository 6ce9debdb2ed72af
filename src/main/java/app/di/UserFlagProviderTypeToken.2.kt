package app.di

import app.user.sections.UserFlagProvider
import di.core.TypeToken

/**
 * Type token for UserFlagProvider, used by AboutServicePresenterProvider.
 */
class UserFlagProviderTypeToken : TypeToken<UserFlagProvider>() {
}
