package app.di

import app.ride2.HistoryStatisticsProvider
import di.core.e0_2

/**
 * Type token for looking up HistoryStatisticsProvider.
 */
class HistoryStatisticsProviderTypeToken : e0_2<HistoryStatisticsProvider>()
