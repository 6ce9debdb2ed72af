package app.di

import org.kodein.di.TypeReference
import growth.analytics.DriverSearchWinnersBattleGroupProvider

/**
 * Kodein type key for DriverSearchWinnersBattleGroupProvider, made by subclassing TypeReference.
 */
class DriverSearchWinnersBattleGroupProviderTypeToken : TypeReference<DriverSearchWinnersBattleGroupProvider>()
