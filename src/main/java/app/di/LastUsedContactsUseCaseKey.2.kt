package app.di

import app.order.LastUsedContactsUseCase
import di.core.TypeToken

/**
 * Type key under which the injector resolves the LastUsedContactsUseCase binding.
 */
class LastUsedContactsUseCaseKey : TypeToken<LastUsedContactsUseCase>()
