package app.di

import app.yearsummary.GetUIYearSummariesStoryPostUseCase
import org.kodein.di.TypeReference

/**
 * Kodein type key for GetUIYearSummariesStoryPostUseCase, made by subclassing TypeReference.
 */
class GetUIYearSummariesStoryPostUseCaseTypeToken : TypeReference<GetUIYearSummariesStoryPostUseCase>()
