/*
 * Runtime type token for CancelOrderUseCase, used in Kodein binding lookups.
 */
package app.di

import org.kodein.di.TypeReference
import order.cancel.CancelOrderUseCase

class ProviderTypeToken36 : TypeReference<CancelOrderUseCase>()
