package app.di

import di.core.TypeToken
import growth.analytics.DriverSearchWinnersBattleGroupProvider

/**
 * Key for DriverSearchWinnersBattleGroupProvider in the di.core container.
 */
class DriverSearchWinnersBattleGroupProviderTypeToken : TypeToken<DriverSearchWinnersBattleGroupProvider>()
