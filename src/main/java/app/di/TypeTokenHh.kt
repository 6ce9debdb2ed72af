package app.di

import app.ride2.HistoryStatisticsProvider
import di.core.TypeToken

class TypeTokenHh : TypeToken<HistoryStatisticsProvider>()
