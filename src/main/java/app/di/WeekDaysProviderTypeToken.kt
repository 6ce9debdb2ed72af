/*
 * Captures WeekDaysProvider as a runtime generic type for Kodein lookups.
 */
package app.di

import app.carclass2.WeekDaysProvider
import org.kodein.di.TypeReference

class WeekDaysProviderTypeToken : TypeReference<WeekDaysProvider>() {
}
