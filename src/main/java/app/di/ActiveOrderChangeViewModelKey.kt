package app.di

import di.core.TypeToken
import ua.com.renritra.screen.activeorderchange.ActiveOrderChangeViewModel

/**
 * Type key matching the pair type that ActiveOrderChangeViewModelBinding returns.
 */
class ActiveOrderChangeViewModelKey : TypeToken<Pair<Class<ActiveOrderChangeViewModel>, () -> ActiveOrderChangeViewModel>>()
