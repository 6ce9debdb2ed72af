package app.di

import di.core.TypeToken
import growth.analytics.CancelBtnUseCase

/**
 * Key for CancelBtnUseCase in the di.core container.
 */
class CancelBtnUseCaseTypeToken : TypeToken<CancelBtnUseCase>()
