package app.di

import org.kodein.di.TypeReference
import growth.analytics.CancelBtnUseCase

/**
 * Kodein type key for CancelBtnUseCase, made by subclassing TypeReference.
 */
class CancelBtnUseCaseTypeToken : TypeReference<CancelBtnUseCase>()
