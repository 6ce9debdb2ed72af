/*
 * Captures the same set-of-pairs type that ViewModelFactorySetKey names.
 */
package app.di

import androidx.lifecycle.ViewModel
import org.kodein.di.TypeReference

class ViewModelSetKey : TypeReference<Set<Pair<Class<out ViewModel>, () -> ViewModel>>>()
