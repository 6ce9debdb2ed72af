package app.di

import di.core.TypeToken
import order.cancel.CancelReasonsUseCase

/**
 * Token class whose superclass type argument names CancelReasonsUseCase for lookup.
 */
class CancelReasonsUseCaseTypeToken : TypeToken<CancelReasonsUseCase>()
