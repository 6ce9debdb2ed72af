/*
 * Kodein type token capturing the ShouldShowYearSummaryLabelUseCase type for binding lookups.
 */
package app.di

import app.yearsummary.ShouldShowYearSummaryLabelUseCase
import org.kodein.di.TypeReference

class ShouldShowYearSummaryLabelUseCaseTypeToken : TypeReference<ShouldShowYearSummaryLabelUseCase>()
