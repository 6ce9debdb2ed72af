package app.di

import app.user.sections.LocalUserProvider
import di.core.TypeToken

/**
 * Captures LocalUserProvider as a container lookup key via a generic subclass.
 */
class LocalUserProviderTypeToken : TypeToken<LocalUserProvider>()
