package app.di

import app.order.ObserveSelectedProductUseCase
import di.core.TypeToken

/**
 * Type key for ObserveSelectedProductUseCase, captured through the generic supertype argument.
 */
internal class TypeTokenFd : TypeToken<ObserveSelectedProductUseCase>()
