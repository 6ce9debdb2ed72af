/*
 * Kodein key matching the HomeViewModel class-and-factory pair that HomeViewModelProvider returns.
 */
package app.di

import org.kodein.di.TypeReference
import ua.com.renritra.screen.flow.main.HomeViewModel

class HomeViewModelKey : TypeReference<Pair<Class<HomeViewModel>, () -> HomeViewModel>>()
