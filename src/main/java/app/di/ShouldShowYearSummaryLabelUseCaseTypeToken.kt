package app.di

import app.yearsummary.ShouldShowYearSummaryLabelUseCase
import di.core.TypeToken

/**
 * The subclass records ShouldShowYearSummaryLabelUseCase so it can be read at runtime.
 */
class ShouldShowYearSummaryLabelUseCaseTypeToken : TypeToken<ShouldShowYearSummaryLabelUseCase>()
