package app.di

import app.user.sections.LocalUserProvider
import di.core.TypeToken

/**
 * Token subclass whose superclass type argument is LocalUserProvider.
 */
class LocalUserProviderTypeToken : TypeToken<LocalUserProvider>()
