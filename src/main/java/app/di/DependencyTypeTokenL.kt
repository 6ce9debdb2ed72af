package app.di

import app.order.LastUsedContactsUseCase
import di.core.TypeToken

/**
 * Type key for resolving a LastUsedContactsUseCase from the injector.
 */
internal class DependencyTypeTokenL : TypeToken<LastUsedContactsUseCase>()
