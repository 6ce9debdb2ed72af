package app.di

import app.yearsummary.ShouldShowYearSummaryLabelUseCase
import di.core.e0_2

/**
 * The subclass fixes ShouldShowYearSummaryLabelUseCase as its superclass type argument.
 */
class TypeTokenBo : e0_2<ShouldShowYearSummaryLabelUseCase>()
