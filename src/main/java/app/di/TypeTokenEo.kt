/*
 * Captures ShouldShowYearSummaryLabelUseCase as a generic Kodein type reference.
 */
package app.di

import app.yearsummary.ShouldShowYearSummaryLabelUseCase
import org.kodein.di.TypeReference

internal class TypeTokenEo : TypeReference<ShouldShowYearSummaryLabelUseCase>()
