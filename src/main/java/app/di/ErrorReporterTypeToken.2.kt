package app.di

import app.error2.ErrorReporter
import di.core.TypeToken

/**
 * ErrorReporterTypeToken is used as the fifth GrowthAnalyticsUseCase constructor argument.
 */
public class ErrorReporterTypeToken : TypeToken<ErrorReporter>()
