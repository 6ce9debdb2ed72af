/*
 * Fixes GetUIYearSummariesStoryPostUseCase as the type argument this subclass carries.
 */
package app.di

import app.yearsummary.GetUIYearSummariesStoryPostUseCase
import org.kodein.di.TypeReference

class TypeTokenAo : TypeReference<GetUIYearSummariesStoryPostUseCase>()
