package app.di

import androidx.lifecycle.ViewModel
import kotlin.Pair
import org.kodein.di.TypeReference

/**
 * Kodein type key for a set of view model class-and-factory pairs.
 */
class ViewModelProviderSetTypeToken : TypeReference<Set<Pair<Class<out ViewModel>, () -> ViewModel>>>()
