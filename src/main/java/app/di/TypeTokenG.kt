package app.di

import app.usecases.order.FareEstimatesUseCase
import di.core.TypeToken

/**
 * Type key for FareEstimatesUseCase, captured through the generic supertype argument.
 */
internal class TypeTokenG : TypeToken<FareEstimatesUseCase>()
