/*
 * Type key for resolving a LastUsedContactsUseCase from the injector.
 */
package app.di

import app.order.LastUsedContactsUseCase
import org.kodein.di.TypeReference

internal class DependencyTypeTokenL : TypeReference<LastUsedContactsUseCase>()
