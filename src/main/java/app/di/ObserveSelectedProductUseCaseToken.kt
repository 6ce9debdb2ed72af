/*
 * Kodein type token capturing ObserveSelectedProductUseCase for lookup through TT().
 */
package app.di

import app.order.ObserveSelectedProductUseCase
import org.kodein.di.TypeReference

class ObserveSelectedProductUseCaseToken : TypeReference<ObserveSelectedProductUseCase>()
