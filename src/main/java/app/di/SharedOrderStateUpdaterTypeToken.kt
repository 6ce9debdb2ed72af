/*
 * Captures SharedOrderStateUpdater as a Kodein type key through a generic subclass.
 */
package app.di

import app.usecases.order.SharedOrderStateUpdater
import org.kodein.di.TypeReference

class SharedOrderStateUpdaterTypeToken : TypeReference<SharedOrderStateUpdater>()
