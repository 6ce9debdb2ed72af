/*
 * Type key for resolving a SyncTimeUseCase from the injector.
 */
package app.di

import app.usecases.order.SyncTimeUseCase
import org.kodein.di.TypeReference

internal class DependencyTypeTokenF : TypeReference<SyncTimeUseCase>()
