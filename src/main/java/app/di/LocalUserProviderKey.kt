package app.di

import app.user.sections.LocalUserProvider
import di.core.TypeToken

/**
 * Key class whose type argument is LocalUserProvider, the looked-up type.
 */
internal class LocalUserProviderKey : TypeToken<LocalUserProvider>()
