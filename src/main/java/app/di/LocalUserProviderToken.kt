package app.di

import app.user.sections.LocalUserProvider
import di.core.TypeToken

/**
 * Type key passed as the third main activity view model argument.
 */
class LocalUserProviderToken : TypeToken<LocalUserProvider>()
