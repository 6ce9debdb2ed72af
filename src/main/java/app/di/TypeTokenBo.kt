/*
 * Fixes ShouldShowYearSummaryLabelUseCase as the type argument this subclass carries.
 */
package app.di

import app.yearsummary.ShouldShowYearSummaryLabelUseCase
import org.kodein.di.TypeReference

class TypeTokenBo : TypeReference<ShouldShowYearSummaryLabelUseCase>()
