/*
 * A Kodein type reference that captures the generic class-and-factory pair used for view model
 * providers.
 */
package app.di

import androidx.lifecycle.ViewModel
import org.kodein.di.TypeReference

internal class ViewModelPairToken : TypeReference<Pair<Class<out ViewModel>, () -> ViewModel>>()
