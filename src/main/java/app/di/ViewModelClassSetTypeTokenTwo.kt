/*
 * Keeps the generic set of class and view model factory pairs for binding and resolution.
 */
package app.di

import androidx.lifecycle.ViewModel
import org.kodein.di.TypeReference

class ViewModelClassSetTypeTokenTwo : TypeReference<Set<Pair<Class<out ViewModel>, () -> ViewModel>>>()
