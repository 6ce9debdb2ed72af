package app.di

import app.navigation.AppNavigator
import di.scope.ProviderScope

/**
 * Needs nothing from the container, and each call returns a new AppNavigator.
 */
object AppNavigatorProvider : (ProviderScope) -> AppNavigator {
    override fun invoke(provider: ProviderScope): AppNavigator = AppNavigator()
}
