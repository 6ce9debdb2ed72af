/*
 * Captures FareEstimatesUseCase as a reusable Kodein type token for binding lookup.
 */
package app.di

import app.usecases.order.FareEstimatesUseCase
import org.kodein.di.TypeReference

class TypeTokenI : TypeReference<FareEstimatesUseCase>()
