/*
 * Kodein TypeReference keeping HistoryStatisticsProvider's full type for binding and lookup.
 */
package app.di

import app.ride2.HistoryStatisticsProvider
import org.kodein.di.TypeReference

class HistoryStatisticsProviderTypeToken : TypeReference<HistoryStatisticsProvider>()
