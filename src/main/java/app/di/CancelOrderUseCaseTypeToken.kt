package app.di

import di.core.TypeToken
import order.cancel.CancelOrderUseCase

/**
 * A subclass of TypeToken keeps CancelOrderUseCase as its superclass type argument.
 */
public class CancelOrderUseCaseTypeToken : TypeToken<CancelOrderUseCase>()
