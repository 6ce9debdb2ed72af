package app.di

import di.core.TypeToken
import ua.com.renritra.screen.sidebar.dispatcher.DispatcherViewModel

/**
 * Injection key for the DispatcherViewModel class and factory pair.
 */
class DispatcherViewModelKey : TypeToken<Pair<Class<DispatcherViewModel>, () -> DispatcherViewModel>>()
