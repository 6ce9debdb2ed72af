package app.di

import app.yearsummary.GetUIYearSummariesStoryPostUseCase
import di.core.TypeToken

/**
 * Key for GetUIYearSummariesStoryPostUseCase in the di.core container.
 */
class GetUIYearSummariesStoryPostUseCaseTypeToken : TypeToken<GetUIYearSummariesStoryPostUseCase>()
