package app.di

import app.yearsummary2.YearSummariesUseCase
import di.core.TypeToken

/**
 * Empty subclass keeping YearSummariesUseCase in the signature as a lookup key.
 */
internal class TypeKeyYearSummariesUseCase : TypeToken<YearSummariesUseCase>()
