/*
 * Type key for YearSummariesUseCase, readable through the TypeReference supertype.
 */
package app.di

import app.yearsummary2.YearSummariesUseCase
import org.kodein.di.TypeReference

internal class TypeKeyYearSummariesUseCase : TypeReference<YearSummariesUseCase>()
