/*
 * Captures HistoryStatisticsProvider as a reusable Kodein type token for binding lookup.
 */
package app.di

import app.ride2.HistoryStatisticsProvider
import org.kodein.di.TypeReference

class TypeTokenHh : TypeReference<HistoryStatisticsProvider>()
