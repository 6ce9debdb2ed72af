/*
 * Captures the CancelOrderInteractor type as a Kodein generic type reference.
 */
package app.di

import order.cancel.CancelOrderInteractor
import org.kodein.di.TypeReference

class CancelOrderInteractorTypeKey : TypeReference<CancelOrderInteractor>()
