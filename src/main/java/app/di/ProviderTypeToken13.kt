/*
 * Captures GetUIYearSummariesStoryPostUseCase as a runtime type token for Kodein.
 */
package app.di

import app.yearsummary.GetUIYearSummariesStoryPostUseCase
import org.kodein.di.TypeReference

class ProviderTypeToken13 : TypeReference<GetUIYearSummariesStoryPostUseCase>()
