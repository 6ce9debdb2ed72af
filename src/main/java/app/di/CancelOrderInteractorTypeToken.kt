/*
 * Captures CancelOrderInteractor as a Kodein lookup key via TypeReference subclassing.
 */
package app.di

import org.kodein.di.TypeReference
import order.cancel.CancelOrderInteractor

class CancelOrderInteractorTypeToken : TypeReference<CancelOrderInteractor>()
