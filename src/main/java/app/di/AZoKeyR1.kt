/*
 * Type key for CancelOrderInteractor, the type that ZoAProvider builds.
 */
package app.di

import org.kodein.di.TypeReference
import order.cancel.CancelOrderInteractor

internal class AZoKeyR1 : TypeReference<CancelOrderInteractor>()
