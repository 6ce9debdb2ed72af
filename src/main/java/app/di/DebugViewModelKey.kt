package app.di

import di.core.TypeToken
import ua.com.renritra.screen.debug.DebugViewModel

/**
 * Key for the debug view model class and factory pair.
 */
class DebugViewModelKey : TypeToken<Pair<Class<DebugViewModel>, () -> DebugViewModel>>()
