package app.di

import di.core.TypeToken
import growth.analytics.CancelBtnUseCase

/**
 * Type key for CancelBtnUseCase, built by ProviderDefinition02.
 */
class ProviderTypeToken30 : TypeToken<CancelBtnUseCase>()
