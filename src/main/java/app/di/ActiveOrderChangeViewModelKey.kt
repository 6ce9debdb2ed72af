/*
 * Captures the class-and-factory pair type that ActiveOrderChangeViewModelBinding returns.
 */
package app.di

import org.kodein.di.TypeReference
import ua.com.renritra.screen.activeorderchange.ActiveOrderChangeViewModel

class ActiveOrderChangeViewModelKey : TypeReference<Pair<Class<ActiveOrderChangeViewModel>, () -> ActiveOrderChangeViewModel>>()
