/*
 * Carries CancelOrderUseCase in its supertype so that Kodein can read it at runtime.
 */
package app.di

import org.kodein.di.TypeReference
import order.cancel.CancelOrderUseCase

internal class TypeKeyCancelOrderUseCase : TypeReference<CancelOrderUseCase>()
