/*
 * Captures ObserveSelectedProductUseCase, the type that ProviderBindingGd builds.
 */
package app.di

import app.order.ObserveSelectedProductUseCase
import org.kodein.di.TypeReference

internal class TypeTokenFd : TypeReference<ObserveSelectedProductUseCase>()
