package app.di

import di.core.TypeToken
import provider.HomeProvider

/**
 * Type key for HomeProvider, the ninth home view model argument.
 */
class HomeProviderToken : TypeToken<HomeProvider>()
