/*
 * Type key for TrafficEstimatesUseCase, captured by subclassing TypeReference.
 */
package app.di

import app.usecases.order.TrafficEstimatesUseCase
import org.kodein.di.TypeReference

internal class TypeKeyTrafficEstimatesUseCase : TypeReference<TrafficEstimatesUseCase>()
