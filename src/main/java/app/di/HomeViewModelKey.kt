package app.di

import di.core.TypeToken
import ua.com.renritra.screen.flow.main.HomeViewModel

/**
 * Key matching the pair returned by HomeViewModelProvider.
 */
class HomeViewModelKey : TypeToken<Pair<Class<HomeViewModel>, () -> HomeViewModel>>()
