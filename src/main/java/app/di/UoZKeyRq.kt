/*
 * Type key for SharedOrderStateUpdater, the type that UoZProvider builds.
 */
package app.di

import app.usecases.order.SharedOrderStateUpdater
import org.kodein.di.TypeReference

internal class UoZKeyRq : TypeReference<SharedOrderStateUpdater>()
