/*
 * Type key that captures SyncTimeUseCase in the TypeReference supertype.
 */
package app.di

import app.usecases.order.SyncTimeUseCase
import org.kodein.di.TypeReference

internal class TypeKeySyncTimeUseCase : TypeReference<SyncTimeUseCase>()
