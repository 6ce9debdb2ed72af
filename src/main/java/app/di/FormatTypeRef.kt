package app.di

import app.yearsummary2.YearSummariesUseCase
import org.kodein.di.TypeReference

// Type token for YearSummariesUseCase.
class FormatTypeRef : TypeReference<YearSummariesUseCase>()
