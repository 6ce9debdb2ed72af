/*
 * Kodein type token naming a pair of ActiveOrderViewModel's class and a lambda that returns one.
 */
package app.di

import org.kodein.di.TypeReference
import ua.com.renritra.screen.activeorder.ActiveOrderViewModel

class ActiveOrderViewModelKey : TypeReference<Pair<Class<ActiveOrderViewModel>, () -> ActiveOrderViewModel>>()
