package app.di

import app.yearsummary2.YearSummariesUseCase
import di.core.TypeToken

// Type token for YearSummariesUseCase.
class FormatTypeRef : TypeToken<YearSummariesUseCase>()
