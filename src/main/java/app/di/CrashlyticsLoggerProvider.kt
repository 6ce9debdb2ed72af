package app.di

import app.ui.CrashlyticsLogger
import di.scope.SingletonScope

/**
 * Returns the CrashlyticsLogger object itself, the same instance on every call.
 */
object CrashlyticsLoggerProvider : (SingletonScope) -> CrashlyticsLogger {
    override fun invoke(singleton: SingletonScope): CrashlyticsLogger = CrashlyticsLogger
}
