/*
 * Captures the type of a set of view-model class-and-factory pairs.
 */
package app.di

import androidx.lifecycle.ViewModel
import org.kodein.di.TypeReference

class ViewModelFactorySetKey : TypeReference<Set<Pair<Class<out ViewModel>, () -> ViewModel>>>()
