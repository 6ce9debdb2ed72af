/*
 * Captures ObserveSelectedProductUseCase as a reusable Kodein type token for binding lookup.
 */
package app.di

import app.order.ObserveSelectedProductUseCase
import org.kodein.di.TypeReference

class TypeTokenHd : TypeReference<ObserveSelectedProductUseCase>()
