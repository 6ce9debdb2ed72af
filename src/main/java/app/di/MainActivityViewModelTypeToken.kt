/*
 * Type key for a MainActivityViewModel class paired with its no-argument factory.
 */
package app.di

import org.kodein.di.TypeReference
import ua.com.renritra.screen.flow.MainActivityViewModel

internal class MainActivityViewModelTypeToken :
    TypeReference<Pair<Class<MainActivityViewModel>, () -> MainActivityViewModel>>()
