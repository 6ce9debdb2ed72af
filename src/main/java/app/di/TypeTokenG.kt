/*
 * Captures FareEstimatesUseCase as a generic Kodein type reference.
 */
package app.di

import app.usecases.order.FareEstimatesUseCase
import org.kodein.di.TypeReference

internal class TypeTokenG : TypeReference<FareEstimatesUseCase>()
