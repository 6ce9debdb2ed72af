/*
 * Captures the pair of the DispatcherViewModel class and its factory lambda.
 */
package app.di

import org.kodein.di.TypeReference
import ua.com.renritra.screen.sidebar.dispatcher.DispatcherViewModel

class DispatcherViewModelKey : TypeReference<Pair<Class<DispatcherViewModel>, () -> DispatcherViewModel>>()
