/*
 * Supplies CrashlyticsLogger to the container without any lookups.
 */
package app.di

import app.ui.CrashlyticsLogger
import org.kodein.di.bindings.NoArgSimpleBindingKodein

object CrashlyticsLoggerProvider : (NoArgSimpleBindingKodein<*>) -> CrashlyticsLogger {
    /**
     * Returns CrashlyticsLogger itself rather than constructing one, so every call yields that
     * same value.
     */
    override fun invoke(singleton: NoArgSimpleBindingKodein<*>): CrashlyticsLogger = CrashlyticsLogger
}
