/*
 * Keeps the generic set of view model class and factory pairs as a container key.
 */
package app.di

import androidx.lifecycle.ViewModel
import org.kodein.di.TypeReference

class ViewModelClassSetTypeToken : TypeReference<Set<Pair<Class<out ViewModel>, () -> ViewModel>>>()
