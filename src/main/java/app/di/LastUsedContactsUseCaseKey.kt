package app.di

import app.order.LastUsedContactsUseCase
import di.core.TypeToken

/**
 * Key class whose type argument is LastUsedContactsUseCase, the looked-up type.
 */
internal class LastUsedContactsUseCaseKey : TypeToken<LastUsedContactsUseCase>()
