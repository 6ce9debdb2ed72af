package app.di

import di.core.TypeToken
import ua.com.renritra.screen.flow.MainActivityViewModel

/**
 * Type key for the MainActivityViewModel class and factory pair.
 */
internal class MainActivityViewModelTypeToken :
    TypeToken<Pair<Class<MainActivityViewModel>, () -> MainActivityViewModel>>()
