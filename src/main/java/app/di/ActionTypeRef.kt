package app.di

import di.core.TypeToken
import growth.analytics.DriverSearchWinnersBattleGroupProvider

// Type token for DriverSearchWinnersBattleGroupProvider.
class ActionTypeRef : TypeToken<DriverSearchWinnersBattleGroupProvider>()
