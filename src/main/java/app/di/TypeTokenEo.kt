package app.di

import app.yearsummary.ShouldShowYearSummaryLabelUseCase
import di.core.TypeToken

/**
 * Type key for ShouldShowYearSummaryLabelUseCase, captured through the generic supertype argument.
 */
internal class TypeTokenEo : TypeToken<ShouldShowYearSummaryLabelUseCase>()
