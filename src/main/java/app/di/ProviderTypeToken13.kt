package app.di

import app.yearsummary.GetUIYearSummariesStoryPostUseCase
import di.core.TypeToken

/**
 * Type key for GetUIYearSummariesStoryPostUseCase lookups.
 */
class ProviderTypeToken13 : TypeToken<GetUIYearSummariesStoryPostUseCase>()
