package app.di

import org.kodein.di.TypeReference
import growth.analytics.DriverSearchWinnersBattleGroupProvider

// Type token for DriverSearchWinnersBattleGroupProvider.
class ActionTypeRef : TypeReference<DriverSearchWinnersBattleGroupProvider>()
