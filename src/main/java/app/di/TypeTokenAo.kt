package app.di

import app.yearsummary.GetUIYearSummariesStoryPostUseCase
import di.core.e0_2

/**
 * The subclass fixes GetUIYearSummariesStoryPostUseCase as its superclass type argument.
 */
class TypeTokenAo : e0_2<GetUIYearSummariesStoryPostUseCase>()
